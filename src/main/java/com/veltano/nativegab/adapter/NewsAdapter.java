/*
 * Binds news rows with a rounded cover image, title and send date. Row taps go to the base
 * adapter's click handling with the position.
 */
package com.veltano.nativegab.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseSingleRecycleViewAdapter;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.GlideUtil;

public class NewsAdapter extends BaseSingleRecycleViewAdapter<NewsBean.TBean> {

    private Context context;
    public NewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected void bindData(BaseViewHolder viewHolder, int position) {
        NewsBean.TBean bean = list.get(position);
        ImageView ivCover = viewHolder.getView(R.id.iv_news_cover);
        // The cover path is resolved through CommUrl.getImagUrl before Glide loads it.
        GlideUtil.loadImageWithRaidus(context, CommUrl.getImagUrl(bean.getPath()), ivCover);
        // The listener is attached before the texts are set; the whole rl_item_news layout is the
        // tap target.
        viewHolder.addClickListener(R.id.rl_item_news,this,position);
        viewHolder.setText(R.id.tv_cover_title, bean.getTitle());
        viewHolder.setText(R.id.tv_update_time, bean.getSendDate());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_news;
    }
}
