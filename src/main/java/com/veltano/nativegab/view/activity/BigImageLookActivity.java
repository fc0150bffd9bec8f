/*
 * Full-screen image pager. initData copies a list of case file entries that DataHolder holds under
 * "imageUrls" into the activity's own list. initView hands that list to a SamplePagerAdapter and
 * opens the page at the intent's "position" extra. The back view's click finishes the activity.
 */
package com.veltano.nativegab.view.activity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.SamplePagerAdapter;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.util.DataHolder;
import com.veltano.nativegab.util.widgets.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ===============================================
 * 描    述: 查看大图
 * ===============================================
 */

public class BigImageLookActivity extends BaseActivity{

    @BindView(R.id.view_pager)
    HackyViewPager view_pager;

    private SamplePagerAdapter samplePagerAdapter;
    /**
     * Filled in initData before initView passes it to the adapter.
     */
    private List<CaseInfoBean.TBean.OrderFileVOListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_big_image;
    }

    @Override
    protected void initView() {
        samplePagerAdapter = new SamplePagerAdapter();
        samplePagerAdapter.setImageUrls(list);
        view_pager.setAdapter(samplePagerAdapter);
        // A missing extra opens the first page. ViewPager clamps a position past the end to the
        // last page.
        view_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // Unchecked cast. addAll copies the entries, so later changes to the held list do not
        // reach the pager.
        List<CaseInfoBean.TBean.OrderFileVOListBean> listTemp = (List<CaseInfoBean.TBean.OrderFileVOListBean>) DataHolder.getInstance().getData("imageUrls");
        list.addAll(listTemp);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back_left})
    public void onClicked(){
        finish();
    }
}
