/*
 * Feeds a ViewPager one zoomable PhotoView per case file, loaded from the file's resolved image
 * URL. The page list is replaced as a whole through setImageUrls.
 */
package com.veltano.nativegab.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.GlideUtil;

import java.util.List;

public class SamplePagerAdapter extends PagerAdapter {

    /**
     * Null until setImageUrls is called; getCount treats null as zero pages.
     */
    private List<CaseInfoBean.TBean.OrderFileVOListBean> imageUrls;

    public SamplePagerAdapter() {
    }

    /**
     * Stores the given list and calls notifyDataSetChanged so the pager rebuilds its pages.
     */
    public void setImageUrls(List<CaseInfoBean.TBean.OrderFileVOListBean> imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        // Creates a new PhotoView for each page and does not reuse destroyed ones.
        CaseInfoBean.TBean.OrderFileVOListBean fileVOListBean = imageUrls.get(position);
        PhotoView photoView = new PhotoView(container.getContext());
        GlideUtil.loadImage(container.getContext(), CommUrl.getImagUrl(fileVOListBean.getFilePath()), photoView);
        // Now just add PhotoView to ViewPager and return it
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A match holds only for the same instance, because instantiateItem returns the view
        // itself as the page key.
        return view == object;
    }

}
