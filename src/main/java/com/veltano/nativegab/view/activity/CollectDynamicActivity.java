/*
 * Lists the fundraising updates for one member in a vertical RecyclerView. initData reads the
 * member id, header URL and nickname from the intent extras. initView hands the nickname and
 * header URL to the adapter, sets up the list, then attaches a presenter and asks it to load data.
 * The presenter reads the member through getMemberId and delivers rows through showData.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.CollectDynamicAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.CollectDynamicBean;
import com.veltano.nativegab.biz.contact.impl.presenter.CollectDynamicPresenter;
import com.veltano.nativegab.biz.contact.inter.ICollectDynamicContact;

import java.util.ArrayList;
import java.util.List;

public class CollectDynamicActivity extends BaseActivity implements ICollectDynamicContact.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_collect_dynamic)
    RecyclerView rv_collect_dynamic;
    private CollectDynamicAdapter collectDynamicAdapter;
    private CollectDynamicPresenter collectDynamicPresenter;
    /**
     * Shared with the adapter through setList; showData clears and refills it in place and then
     * notifies the adapter.
     */
    private List<CollectDynamicBean.TBean> dynamicList = new ArrayList<>();
    /**
     * All three stay null when the intent carries no extras.
     */
    private String memberId;
    private String headerUrl;
    private String nickName;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_collect_dynamic;
    }

    @Override
    protected void initView() {
        setTitle("筹款动态",tv_title);
        initAdapter();
        initRecycleView();
        initPresenter();
    }

    private void initAdapter() {
        // The adapter receives nickName and headerUrl as they are at this moment; assigning the
        // fields later does not reach it.
        collectDynamicAdapter = new CollectDynamicAdapter(nickName,headerUrl,this);
        collectDynamicAdapter.setList(dynamicList);
    }

    private void initRecycleView() {
        rv_collect_dynamic.setLayoutManager(new LinearLayoutManager(this));
        rv_collect_dynamic.setAdapter(collectDynamicAdapter);
    }

    private void initPresenter() {
        collectDynamicPresenter = new CollectDynamicPresenter();
        collectDynamicPresenter.attachView(this);
        // Loading starts only after the adapter and layout manager are in place.
        collectDynamicPresenter.loadData();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            memberId = bundle.getString("memberId");
            headerUrl = bundle.getString("header");
            nickName = bundle.getString("nickName");
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void showData(List<CollectDynamicBean.TBean> tBeanList) {
        // A null tBeanList would throw from addAll, and an empty one leaves the list blank.
        dynamicList.clear();
        dynamicList.addAll(tBeanList);
        collectDynamicAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.iv_back_left})
    public void onClicked(View view){
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            default:

        }
    }
}
