// Stand-in for BGABanner 2.2 (cn.bingoogolapple.bgabanner.BGABanner), which no registry serves:
// pages of local images in an androidx ViewPager, with an enter view shown on the last page only.
package cn.bingoogolapple.bgabanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub wraps a plain ViewPager with no automatic paging and no indicator points, unlike
 * BGABanner, which can turn its pages automatically and show indicator points.
 */
public class BGABanner extends FrameLayout {

    /** Called when the enter (or skip) view is clicked. */
    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager viewPager;
    private final List<ImageView> pages = new ArrayList<>();
    private View enterView;
    private View skipView;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateGuideViews();
            }
        });
    }

    /** One page per drawable, in the order given, decoded within localImageSize. */
    public void setData(BGALocalImageSize localImageSize, ImageView.ScaleType scaleType, int... resIds) {
        pages.clear();
        for (int resId : resIds) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(scaleType);
            Bitmap bitmap = decode(resId, localImageSize);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                // not a bitmap (e.g. a vector drawable)
                imageView.setImageResource(resId);
            }
            pages.add(imageView);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateGuideViews();
    }

    /**
     * enterViewResId: shown on the last page only; skipViewResId (0 for none): shown on the other
     * pages. Both call the delegate when clicked.
     */
    public void setEnterSkipViewIdAndDelegate(int enterViewResId, int skipViewResId, GuideDelegate delegate) {
        enterView = enterViewResId == 0 ? null : findGuideView(enterViewResId);
        skipView = skipViewResId == 0 ? null : findGuideView(skipViewResId);
        View.OnClickListener listener = v -> {
            if (delegate != null) {
                delegate.onClickEnterOrSkip();
            }
        };
        if (enterView != null) {
            enterView.setOnClickListener(listener);
        }
        if (skipView != null) {
            skipView.setOnClickListener(listener);
        }
        updateGuideViews();
    }

    // the guide views live in the same screen as the banner
    private View findGuideView(int id) {
        View view = getRootView().findViewById(id);
        Context context = getContext();
        while (view == null && context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                view = ((Activity) context).findViewById(id);
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return view;
    }

    private void updateGuideViews() {
        boolean last = !pages.isEmpty() && viewPager.getCurrentItem() == pages.size() - 1;
        if (enterView != null) {
            enterView.setVisibility(last ? View.VISIBLE : View.GONE);
        }
        if (skipView != null) {
            skipView.setVisibility(last ? View.GONE : View.VISIBLE);
        }
    }

    private Bitmap decode(int resId, BGALocalImageSize size) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opts);
        int sample = 1;
        // halve while the halved image still covers the largest size wanted
        while (opts.outWidth / (sample * 2) >= size.maxWidth && opts.outHeight / (sample * 2) >= size.maxHeight) {
            sample *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sample;
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }
}
