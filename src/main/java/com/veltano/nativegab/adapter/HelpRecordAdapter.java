/*
 * Lists the cases the user has helped. It uses the same case bean and almost the same bindings as
 * the collect-case list. The date slot instead shows the case's review or progress state as text.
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

public class HelpRecordAdapter extends BaseSingleRecycleViewAdapter<CollectCaseBean.TBean> {

    private Context context;

    public HelpRecordAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        CollectCaseBean.TBean bean = getItem(position);
        ImageView photoView = viewHolder.getView(R.id.iv_photo);
        GlideUtil.loadImageWithRaidus(context, CommUrl.getImagUrl(bean.getFilePath()), photoView);
        CircleImageView ivHeader = viewHolder.getView(R.id.civ_user_header);
        GlideUtil.loadImage(context, CommUrl.getImagUrl(bean.getPhotoPath()), ivHeader);
        viewHolder.setText(R.id.tv_collect_name, bean.getCreateMember());
        // The tv_collect_date view gets the status label here, not a date.
        viewHolder.setText(R.id.tv_collect_date, getStatus(bean.getStatus()));
        viewHolder.setText(R.id.tv_target_money, MyUtils.m2String(bean.getMoney()));
        viewHolder.setText(R.id.tv_collected_money, MyUtils.m2String(bean.getCompleteMoney()));
        viewHolder.setText(R.id.tv_help_count, String.valueOf(bean.getHelpCount()));
        viewHolder.addClickListener(R.id.ll_case_item, this, position);

    }

    /**
     * Maps the string codes "10", "20", "30" and "40" to pending review, in progress, ended and
     * review failed. For example, "20" gives "进行中". Any other code returns an empty string.
     */
    private String getStatus(String status) {
        String statusStr = "";
        switch (status){
            case "10":
                statusStr = "待审核";
                break;
            case "20":
                statusStr = "进行中";
                break;
            case "30":
                statusStr = "已结束";
                break;
            case "40":
                statusStr = "审核失败";
                break;
        }
        return statusStr;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_help_record;
    }
}
