/*
 * Lists a case's activity timeline. Every row shows the same name and avatar, given once in the
 * constructor, plus a relative time and a status line. The status line is built from the entry's
 * type code and timestamp.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.CircleImageView;
import com.veltano.nativegab.util.DateUtils;
import com.veltano.nativegab.util.GlideUtil;

import java.util.Date;

public class CollectDynamicAdapter extends BaseSingleRecycleViewAdapter<CollectDynamicBean.TBean> {

    /**
     * All three fields are shared by every row; nothing about the person comes from the row bean.
     */
    private String nickName;
    private String headerUrl;
    private Context context;

    public CollectDynamicAdapter(String nickName,String headerUrl,Context context) {
        this.nickName = nickName;
        this.headerUrl = headerUrl;
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        // Reads the backing list directly rather than through getItem.
        CollectDynamicBean.TBean bean = list.get(position);
        // The relative form comes from DateUtils.CalculateTime; getStatus below adds the full
        // timestamp.
        viewHolder.setText(R.id.tv_status_time, DateUtils.CalculateTime(bean.getHappenTime()));
        viewHolder.setText(R.id.tv_name,nickName);
        CircleImageView headerView = viewHolder.getView(R.id.civ_user_header);
        GlideUtil.loadImage(context, CommUrl.getImagUrl(headerUrl), headerView);
        viewHolder.setText(R.id.tv_status, getStatus(bean.getDynamicType(),bean.getHappenTime()));

    }

    /**
     * Maps types 1 to 4 to a template with one %s slot: published, approved, withdrawal requested,
     * withdrawal succeeded. For example, type 2 yields "审核时间: <time>,\n求助已审核通过". Any other type
     * keeps the empty template, so the result is an empty string.
     */
    private String getStatus(int dynamicType,long time) {
        String str = "";
        switch (dynamicType){
            case 1:
                str = "发布时间: %s,\n求助发布成功，待审核";
                break;
            case 2:
                str = "审核时间: %s,\n求助已审核通过";
                break;
            case 3:
                str = "申请时间: %s,\n已申请提现";
                break;
            case 4:
                str = "提现时间: %s,\n提现成功";
                break;
        }
        // time is treated as epoch milliseconds by new Date(long) and formatted with
        // DateUtils.formatYMDHMS.
        return String.format(str,DateUtils.formatYMDHMS(new Date(time)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dynamic;
    }
}
