/*
 * Lists help records page by page with pull-to-refresh and load-more, and opens the shared detail
 * screen for a tapped row. Gestures go to HelpRecordPresenter, which answers through showData for
 * a fresh first page, showMoreData for further pages and requestComplete to stop the spinners.
 * Every page is added to collectBeans, which the adapter was given, and then the adapter is
 * notified. The next page number comes from the adapter's row count, and load-more stays off after
 * a short page until another request is made.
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
import com.veltano.nativegab.adapter.HelpRecordAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.HelpRecordPresenter;
import com.veltano.nativegab.biz.contact.inter.IHelpRecordContact;
import com.veltano.nativegab.util.DimensionConvertUtils;
import com.veltano.nativegab.util.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class HelpRecordActivity extends BaseActivity implements IHelpRecordContact.View, OnRefreshListener, OnLoadMoreListener, AdapterClickListener<CollectCaseBean.TBean> {
    @BindView(R.id.current_refresh)
    SmartRefreshLayout current_refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_news_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private HelpRecordPresenter mHelpRecordPresenter;
    private HelpRecordAdapter mCollectCaseAdapter;
    private List<CollectCaseBean.TBean> collectBeans = new ArrayList<>();

    @Override
    protected void initView() {
        setTitle("帮助记录", tv_title);
        initAdapter();
        // initAdapter runs before initRecycle, because setAdapter would otherwise receive a null
        // adapter.
        initRecycle();
        initPresenter();
    }

    private void initPresenter() {
        mHelpRecordPresenter = new HelpRecordPresenter();
        mHelpRecordPresenter.attachView(this);
    }

    private void initRecycle() {
        rv_news_more.setLayoutManager(new LinearLayoutManager(this));
        rv_news_more.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimensionConvertUtils.dip2px(this, 1), Color.parseColor("#E6E6E6")));
        rv_news_more.setAdapter(mCollectCaseAdapter);
    }

    private void initAdapter() {
        mCollectCaseAdapter = new HelpRecordAdapter(this);
        // collectBeans is handed over once; showData and showMoreData change it in place and then
        // notify the adapter.
        mCollectCaseAdapter.setList(collectBeans);
        mCollectCaseAdapter.setmAdapterClickListener(this);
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
        // Load-more is switched on before each request, since a short page in showMoreData
        // switches it off.
        current_refresh.setEnableLoadMore(true);
        mHelpRecordPresenter.loadData();
    }

    @OnClick(R.id.iv_back_left)
    public void onClick(View view) {
        // Only the back icon is wired here, so other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<CollectCaseBean.TBean> dataList) {
        // A refresh empties the old list first (and tells the adapter, as a null page adds
        // nothing), then appends the new page through showMoreData.
        collectBeans.clear();
        mCollectCaseAdapter.notifyDataSetChanged();
        showMoreData(dataList);
    }

    @Override
    public void showMoreData(List<CollectCaseBean.TBean> dataList) {
        if (dataList == null)
            return;
        // A page smaller than MAX_COUNT ends paging: if MAX_COUNT were 10, receiving 4 rows would
        // disable load-more until a refresh or another load turns it on again.
        if (dataList.size() < MAX_COUNT)
            current_refresh.setEnableLoadMore(false);

        // The list area is shown only after a non-null page arrives.
        current_refresh.setVisibility(View.VISIBLE);
        collectBeans.addAll(dataList);
        mCollectCaseAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageNo() {
        // Derived from the rows already shown, so no separate page counter has to be kept in step
        // with refreshes.
        return getNextPageNo(mCollectCaseAdapter.getItemCount());
    }

    @Override
    public void requestComplete() {
        // Both are finished because the callback does not say whether a refresh or a load-more
        // started the request.
        current_refresh.finishRefresh();
        current_refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current_refresh.setEnableLoadMore(true);
        mHelpRecordPresenter.loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_refresh.setEnableLoadMore(true);
        mHelpRecordPresenter.refreshData();
    }

    @Override
    public void onClicked(View view, int position, CollectCaseBean.TBean tBean) {
        Bundle bundle = new Bundle();
        bundle.putString("id", tBean.getId());
        // Type "2" goes with the id to CollectCaseInfoActivity; the help request list opens the
        // same screen with "1".
        bundle.putString("type", "2");
        startActivity(CollectCaseInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_help_record;
    }
}
