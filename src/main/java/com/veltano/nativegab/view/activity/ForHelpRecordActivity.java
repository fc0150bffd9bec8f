/*
 * Shows a paged, pull-to-refresh list of help request records and opens the detail screen for a
 * tapped record. Refresh and load-more gestures go to the presenter, which answers through
 * showData for a fresh first page and showMoreData for later pages. Both fill collectBeans, the
 * list given to the adapter, and requestComplete stops whichever spinner is running. Load-more is
 * turned off after a short page and turned back on before each new request, and the next page
 * number comes from the adapter's item count.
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
import com.veltano.nativegab.biz.contact.impl.presenter.ForHelpRecordPresenter;
import com.veltano.nativegab.biz.contact.inter.IForHelpRecordContact;
import com.veltano.nativegab.util.DimensionConvertUtils;
import com.veltano.nativegab.util.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ForHelpRecordActivity extends BaseActivity implements IForHelpRecordContact.View, OnRefreshListener, OnLoadMoreListener, AdapterClickListener<CollectCaseBean.TBean> {
    @BindView(R.id.current_refresh)
    SmartRefreshLayout current_refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_news_more;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private ForHelpRecordPresenter mForHelpRecordPresenter;
    private HelpRecordAdapter mCollectCaseAdapter;
    private List<CollectCaseBean.TBean> collectBeans = new ArrayList<>();

    @Override
    protected void initView() {
        setTitle("求助记录",tv_title);
        // The adapter is built before initRecycle attaches it; in the other order the list would
        // be given a null adapter.
        initAdapter();
        initRecycle();
        initPresenter();
    }

    private void initPresenter() {
        mForHelpRecordPresenter = new ForHelpRecordPresenter();
        mForHelpRecordPresenter.attachView(this);
    }

    private void initRecycle() {
        rv_news_more.setLayoutManager(new LinearLayoutManager(this));
        rv_news_more.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DimensionConvertUtils.dip2px(this, 1), Color.parseColor("#E6E6E6")));
        rv_news_more.setAdapter(mCollectCaseAdapter);
    }

    private void initAdapter() {
        mCollectCaseAdapter = new HelpRecordAdapter(this);
        // Later pages are added to collectBeans and the adapter is then notified, so no new list
        // is ever handed over.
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
        // Re-enabled before every load because showMoreData turns load-more off after a short
        // page.
        current_refresh.setEnableLoadMore(true);
        mForHelpRecordPresenter.loadData();
    }

    @OnClick(R.id.iv_back_left)
    public void onClick(View view) {
        // Only the back icon is bound to this method, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
        }
    }

    @Override
    public void showData(List<CollectCaseBean.TBean> dataList) {
        // A refresh replaces rather than appends: the old list is emptied (and the adapter told,
        // as a null page adds nothing), then the new page goes through the append path.
        collectBeans.clear();
        mCollectCaseAdapter.notifyDataSetChanged();
        showMoreData(dataList);
    }

    @Override
    public void showMoreData(List<CollectCaseBean.TBean> dataList) {
        if (dataList == null)
            return;
        // A page with fewer items than MAX_COUNT counts as the last one: if MAX_COUNT were 10, a
        // page of 7 would switch load-more off until the next refresh or load request turns it
        // back on.
        if (dataList.size() < MAX_COUNT)
            current_refresh.setEnableLoadMore(false);

        // The refresh layout is made visible only once a non-null page arrives.
        current_refresh.setVisibility(View.VISIBLE);
        collectBeans.addAll(dataList);
        mCollectCaseAdapter.notifyDataSetChanged();
    }

    @Override
    public int getPageNo() {
        // Based on the rows the adapter reports rather than a stored page counter, so no paging
        // state is kept in this class.
        return getNextPageNo(mCollectCaseAdapter.getItemCount());
    }

    @Override
    public void requestComplete() {
        // Both spinners are stopped because this method cannot tell which gesture started the
        // request.
        current_refresh.finishRefresh();
        current_refresh.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        current_refresh.setEnableLoadMore(true);
        mForHelpRecordPresenter.loadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        current_refresh.setEnableLoadMore(true);
        mForHelpRecordPresenter.refreshData();
    }

    @Override
    public void onClicked(View view, int position, CollectCaseBean.TBean tBean) {
        Bundle bundle = new Bundle();
        // The detail screen gets the record id and type "1"; the other help record list opens the
        // same screen with type "2".
        bundle.putString("id",tBean.getId());
        bundle.putString("type","1");
        startActivity(CollectCaseInfoActivity.class,bundle);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_help_record;
    }
}
