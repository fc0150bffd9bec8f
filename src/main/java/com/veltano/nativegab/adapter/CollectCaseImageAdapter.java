/*
 * Shows a case's attached files as a grid of rounded thumbnails, one per OrderFileVOListBean. Each
 * thumbnail reports taps with its position.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.GlideUtil;

public class CollectCaseImageAdapter extends BaseSingleRecycleViewAdapter<CaseInfoBean.TBean.OrderFileVOListBean> {

    private Context context;

    public CollectCaseImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        CaseInfoBean.TBean.OrderFileVOListBean bean = getItem(position);
        ImageView ivPhoto = viewHolder.getView(R.id.iv_cover_person);
        // The file path is resolved through CommUrl.getImagUrl before loading.
        GlideUtil.loadImageWithRaidus(context, CommUrl.getImagUrl(bean.getFilePath()), ivPhoto);
        // Only the image view is clickable, not the whole row.
        viewHolder.addClickListener(R.id.iv_cover_person, this, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic_photo;
    }
}
