/*
 * Drives a photo-picker grid of local files capped at nine. It shows one extra trailing "add" tile
 * while under the cap. Photo and delete taps go through the base click listener with the file. The
 * add tile reports through its own OnItemClickListener.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.util.Base64Coder;
import com.veltano.nativegab.util.GlideUtil;
import com.veltano.nativegab.util.MLog;

import java.io.File;

public class ImageAdapter extends BaseSingleRecycleViewAdapter<File> {

    private Context context;
    public ImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * The cap shared by getItemCount and bindData. At nine or more files the add tile disappears.
     */
    private final int mCountLimit = 9;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Separate from the base listener because the add tile has no File to pass.
     */
    public interface OnItemClickListener {
        void onTakePhotoClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {

        ImageView ivCoverPersonBg = viewHolder.getView(R.id.iv_cover_person_bg);
        ImageView ivPhoto = viewHolder.getView(R.id.iv_photo);
        View llTakePhotoBtn = viewHolder.getView(R.id.ll_takephoto_btn);
        View ivDel = viewHolder.getView(R.id.iv_del);
        MLog.e("itemCount=" + getItemCount());
        MLog.e("position=" + position);
        // Example: with 3 files, getItemCount is 4 and lastPosition is 3, so position 3 becomes
        // the add tile. With 9 files the count is 9 and every position is a photo.
        int lastPosition = getItemCount() - 1;
        if (position == lastPosition && list.size() < mCountLimit) {
            llTakePhotoBtn.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
            ivCoverPersonBg.setVisibility(View.VISIBLE);
            ivPhoto.setVisibility(View.GONE);
            MLog.e("position=" + position + "itemCount=" + lastPosition);
            // The add tile's click goes on the background image view; the listener is optional.
            ivCoverPersonBg.setOnClickListener(v -> {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onTakePhotoClick();
            });
        } else {
            File file = list.get(position);
            MLog.e(file.getAbsolutePath());
            ivCoverPersonBg.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            llTakePhotoBtn.setVisibility(View.GONE);
            ivDel.setVisibility(View.VISIBLE);
            GlideUtil.loadImageWithRaidus(context, file, ivPhoto);
            // The photo and delete views send the same position and file to one listener. The
            // caller must tell them apart by the view argument.
            ivPhoto.setOnClickListener(view -> {
                if (mAdapterClickListener != null) {
                    mAdapterClickListener.onClicked(view, position, file);
                }
            });
            ivDel.setOnClickListener(view -> {
                if (mAdapterClickListener != null) {
                    mAdapterClickListener.onClicked(view, position, file);
                }
            });
        }

    }

    /**
     * A null list still yields one item, the add tile. A list longer than nine shows only its
     * first nine files.
     */
    @Override
    public int getItemCount() {

        // 如果已经到达数量上限，则数量为9
        if (null != list && list.size() >= mCountLimit) {
            return mCountLimit;
        } else {
            return null != list ? list.size() + 1 : 1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_photo;
    }

    public static void main(String[] args) {
        System.out.println(new String(Base64Coder.decode("5oiR5piv6KGo5oOF8J+ko/CfmILwn6Sj8J+ko/CfmInimLrvuI/wn6Sj4pi677iP4pi677iP")));
    }
}
