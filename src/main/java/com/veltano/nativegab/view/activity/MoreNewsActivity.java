/*
 * Shows a paged news list with pull-to-refresh and load-more, split into a view and a presenter.
 * The activity forwards refresh and load-more gestures to MoreNewsPresenter and receives pages
 * back through showData and showMoreData. newsBeans is the one list shared with NewsAdapter, so
 * each change to it is followed by notifyDataSetChanged. The presenter gets the next page number
 * from getPageNo, which is derived from the adapter's item count, and calls requestComplete to
 * stop both indicators. Tapping an item opens the detail screen with that item's id.
 */
package com.veltano.nativegab.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.NewsAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.MoreNewsPresenter;
import com.veltano.nativegab.biz.contact.inter.IMoreNewsContact;
import com.veltano.nativegab.util.DimensionConvertUtils;
import com.veltano.nativegab.util.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MoreNewsActivity extends BaseActivity implements IMoreNewsContact.View,
        OnRefreshListener, OnLoadMoreListener, AdapterClickListener<NewsBean.TBean> {
    @BindView(R.id.rv_list)
    RecyclerView rv_news_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.current_refresh)
    SmartRefreshLayout current_refresh;
    private MoreNewsPresenter moreNewsPresenter;
    /**
     * Owned by the activity and handed to the adapter by reference. It is changed in place and
     * never replaced.
     */
    private List<NewsBean.TBean> newsBeans = new ArrayList<>();
    private NewsAdapter newsAdapter;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_more_news;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.news),tv_title);
        //初始化适配器
        initAdapter();
        //初始化RecycleView
        initRecycle();
        //初始化MVP
        initPresenter();

    }

    private void initPresenter() {
        moreNewsPresenter = new MoreNewsPresenter();
        // attachView gives the presenter this activity as its view, so the presenter's results
        // arrive in the methods below.
        moreNewsPresenter.attachView(this);
    }

    private void initRecycle() {
        // newsAdapter must already exist here, which is why initAdapter runs before initRecycle in
        // initView.
        rv_news_more.setLayoutManager(new LinearLayoutManager(this));
        // Draws a one-dp divider between rows, converted to pixels for the screen density.
        rv_news_more.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimensionConvertUtils.dip2px(this,1), Color.parseColor("#E6E6E6")));
        rv_news_more.setAdapter(newsAdapter);
    }

    private void initAdapter() {
        newsAdapter = new NewsAdapter(this);
        newsAdapter.setList(newsBeans);
        newsAdapter.setmAdapterClickListener(this);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        current_refresh.setOnRefreshListener(this);
        current_refresh.setOnLoadMoreListener(this);
    }

    @Override
    protected void requestData() {
        //设置可以加载更多
        current_refresh.setEnableLoadMore(true);
        // Load-more is switched on before the first load, because showMoreData turns it off after
        // a short page.
        moreNewsPresenter.loadData();
    }

    @OnClick({R.id.iv_back_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showData(List<NewsBean.TBean> dataList) {
        // Clearing first makes a refresh replace the list instead of appending to it; the adapter
        // is told at once, as a null page adds nothing.
        newsBeans.clear();
        newsAdapter.notifyDataSetChanged();
        showMoreData(dataList);
    }

    @Override
    public void showMoreData(List<NewsBean.TBean> dataList) {
        // A null page is ignored, and the list and the load-more setting stay as they are.
        if (dataList == null) {
            return;
        }
        // 不足一页时不再加载更多
        if (dataList.size()<MAX_COUNT){
            // Stays off until the next refresh or load-more gesture turns it back on.
            current_refresh.setEnableLoadMore(false);
        }
        // Set visible again with each non-null page.
        current_refresh.setVisibility(View.VISIBLE);
        newsBeans.addAll(dataList);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageNo() {
        // The next page number is worked out from the number of items the adapter currently shows.
        return getNextPageNo(newsAdapter.getItemCount());
    }

    @Override
    public void requestComplete() {
        // Both indicators are finished whichever gesture started the request.
        current_refresh.finishRefresh();
        current_refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Switched on again for each gesture, undoing the switch-off after an earlier short page.
        current_refresh.setEnableLoadMore(true);
        moreNewsPresenter.loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts over, so load-more that an earlier short page turned off is allowed
        // again.
        current_refresh.setEnableLoadMore(true);
        moreNewsPresenter.refreshData();
    }

    @Override
    public void onClicked(View v, int position, NewsBean.TBean tBean) {
        Bundle bundle = new Bundle();
        // NewsInfoActivity reads this id from its extras under the same key.
        bundle.putString("newsId",tBean.getId());
        startActivity(NewsInfoActivity.class,bundle);
    }
}
