/*
 * Binds one fundraising case per row: cover photo, creator avatar and name, start date, target and
 * collected amounts, and helper count. Taps on the whole card are routed through the base
 * adapter's click handling.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.CircleImageView;
import com.veltano.nativegab.util.GlideUtil;
import com.veltano.nativegab.util.MyUtils;

public class CollectCaseAdapter extends BaseSingleRecycleViewAdapter<CollectCaseBean.TBean> {

    private Context context;

    public CollectCaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        // The image paths from the bean go through CommUrl.getImagUrl before Glide loads them. The
        // photo is drawn with rounded corners; the avatar goes into a CircleImageView.
        CollectCaseBean.TBean bean = getItem(position);
        ImageView photoView = viewHolder.getView(R.id.iv_photo);
        GlideUtil.loadImageWithRaidus(context, CommUrl.getImagUrl(bean.getFilePath()), photoView);
        CircleImageView ivHeader = viewHolder.getView(R.id.civ_user_header);
        GlideUtil.loadImage(context, CommUrl.getImagUrl(bean.getPhotoPath()), ivHeader);
        viewHolder.setText(R.id.tv_collect_name, bean.getCreateMember());
        viewHolder.setText(R.id.tv_collect_date, bean.getBeginDate());
        // Both amounts are turned into display text by MyUtils.m2String rather than printed raw.
        viewHolder.setText(R.id.tv_target_money, MyUtils.m2String(bean.getMoney()));
        viewHolder.setText(R.id.tv_collected_money, MyUtils.m2String(bean.getCompleteMoney()));
        viewHolder.setText(R.id.tv_help_count, String.valueOf(bean.getHelpCount()));
        // Passes this adapter and the row position, so a tap anywhere on the card reaches the
        // listener with the row index.
        viewHolder.addClickListener(R.id.ll_case_item, this, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_collect_case;
    }
}
