/*
 * Home-screen fragment that shows fundraising totals, a horizontal strip of fundraising cases and
 * a vertical news list, all filled by a MainPresenter that calls back into the View methods here.
 * initView binds the views, builds the two adapters over the fragment's own lists and wires the
 * recycler views, and only then creates the presenter, so its callbacks find bound views and
 * attached adapters. The show methods refill those lists in place and notify the adapters,
 * pull-to-refresh asks the presenter to reload, and requestComplete ends the spinner. Clicks open
 * detail, login or publish screens, or phone and WeChat dialogs whose results come back through
 * callBack.
 */
package com.veltano.nativegab.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.adapter.CollectCaseAdapter;
import com.veltano.nativegab.adapter.NewsAdapter;
import com.veltano.nativegab.base.BaseFragMent;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.bean.MainInfoBean;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.AdapterClickListener;
import com.veltano.nativegab.biz.callback.DialogClickListener;
import com.veltano.nativegab.biz.contact.impl.presenter.MainPresenter;
import com.veltano.nativegab.biz.contact.inter.IMainContact;
import com.veltano.nativegab.util.DevicesUtils;
import com.veltano.nativegab.util.DialogManager;
import com.veltano.nativegab.util.DimensionConvertUtils;
import com.veltano.nativegab.util.RecycleViewDivider;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.veltano.nativegab.view.activity.CollectCaseInfoActivity;
import com.veltano.nativegab.view.activity.LoginActivity;
import com.veltano.nativegab.view.activity.MoreNewsActivity;
import com.veltano.nativegab.view.activity.NewsInfoActivity;
import com.veltano.nativegab.view.activity.PublishCollectActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragMent implements IMainContact.View, OnRefreshListener, DialogClickListener.RefuseCallBack {

    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_case_title)
    TextView tv_case_title;
    @BindView(R.id.rv_collect_case)
    RecyclerView rv_collect_case;
    @BindView(R.id.rv_news)
    RecyclerView rv_news;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.current_refresh)
    SmartRefreshLayout current_refresh;
    @BindView(R.id.tv_help_person_count)
    TextView tv_help_person_count;
    @BindView(R.id.tv_help_regest_count)
    TextView tv_help_regest_count;
    @BindView(R.id.tv_help_collect_money)
    TextView tv_help_collect_money;
    @BindView(R.id.tv_contact_number)
    TextView tv_contact_number;
    @BindView(R.id.ivb_adviser)
    ImageButton ivb_adviser;
    @BindView(R.id.ivb_advice)
    ImageButton ivb_advice;


    private CollectCaseAdapter mCollectCaseAdapter;
    private MainPresenter mainPresenter;
    /**
     * This list is handed to the case adapter in initAdapter and is later cleared and refilled in
     * place by showCollectCase, never reassigned; newsBeans below follows the same rule with the
     * news adapter.
     */
    private List<CollectCaseBean.TBean> collectBeans = new ArrayList<>();
    private NewsAdapter newsAdapter;
    private List<NewsBean.TBean> newsBeans=new ArrayList<>();


    @Override
    public void initView() {
        // Binding must come first, because every later step here dereferences the bound view
        // fields, which are null before this call.
        ButterKnife.bind(this, inflate);
        // Adapters are created before initRecycleView so that setAdapter receives non-null
        // instances.
        initAdapter();
        initRecycleView();
        // The presenter starts last because the results of loadData arrive through the show
        // methods, which need the views and adapters ready.
        initPresenter();
    }

    private void initPresenter() {
        mainPresenter = new MainPresenter();
        mainPresenter.attachView(this);
        mainPresenter.autoLogin();
        mainPresenter.loadData();
    }

    private void initRecycleView() {
        // The fragment itself is the refresh listener: onRefresh forwards to the presenter, and
        // the presenter's requestComplete stops the animation.
        current_refresh.setOnRefreshListener(this);
        rv_collect_case.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_collect_case.setAdapter(mCollectCaseAdapter);
        rv_news.setLayoutManager(new LinearLayoutManager(context));
        // The divider between news rows is 1dp, converted to pixels by dip2px for the screen
        // density, drawn in the given colour.
        rv_news.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DimensionConvertUtils.dip2px(context, 1f), Color.parseColor("#E6E6E6")));
        rv_news.setAdapter(newsAdapter);
    }

    private void initAdapter() {
        mCollectCaseAdapter = new CollectCaseAdapter(context);
        mCollectCaseAdapter.setList(collectBeans);
        // Field initializers run at construction, before initView, so collectCaseClick and
        // newsClick are already non-null when they are registered here.
        mCollectCaseAdapter.setmAdapterClickListener(collectCaseClick);
        newsAdapter = new NewsAdapter(context);
        newsAdapter.setList(newsBeans);
        newsAdapter.setmAdapterClickListener(newsClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public void showCollectHighestMoney(String money) {
        tv_all_money.setText(money);
    }

    @Override
    public void showHelpCount(String count) {
        tv_help_person_count.setText(count);
    }

    @Override
    public void showRegiCount(String count) {
        tv_help_regest_count.setText(count);
    }

    @Override
    public void showCollectedMoney(String money) {
        tv_help_collect_money.setText(money);
    }

    @Override
    public void showContactPhone(String phone) {
        // Caches the number for later use: the contact-phone click here and MineFragment both read
        // it back from SettingCacheUtil rather than from the text view.
        SettingCacheUtil.getInstance().saveServicePhone(phone);
        tv_contact_number.setText(phone);
    }

    @Override
    public void saveCustomInfo(MainInfoBean.TBean.ServiceListBean bean) {
        // The service entry is kept as the button's tag, and onClicked casts it back; before this
        // runs, the tag is null and the dialog is given null.
        ivb_adviser.setTag(bean);
    }

    @Override
    public void savePhoneInfo(MainInfoBean.TBean.ServiceListBean bean) {
        ivb_advice.setTag(bean);
    }

    @Override
    public void showCollectCase(List<CollectCaseBean.TBean> list) {
        // Visibility is restored first because hideCollectCase may have set these views to GONE on
        // an earlier load.
        tv_case_title.setVisibility(View.VISIBLE);
        rv_collect_case.setVisibility(View.VISIBLE);
        // The contents are replaced rather than appended. The list passed in must be non-null,
        // since ArrayList.addAll throws on null.
        collectBeans.clear();
        collectBeans.addAll(list);
        mCollectCaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideCollectCase() {
        // Only hides the views; the last list stays in collectBeans until the next showCollectCase
        // replaces it.
        tv_case_title.setVisibility(View.GONE);
        rv_collect_case.setVisibility(View.GONE);
    }

    @Override
    public void showNews(List<NewsBean.TBean> list) {
        ll_news.setVisibility(View.VISIBLE);
        rv_news.setVisibility(View.VISIBLE);
        newsBeans.clear();
        newsBeans.addAll(list);
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideNews() {
        ll_news.setVisibility(View.GONE);
        rv_news.setVisibility(View.GONE);
    }

    @Override
    public void requestComplete() {
        // Called by the presenter when a request ends, so the spinner started by a pull in
        // onRefresh stops.
        current_refresh.finishRefresh();
    }

    /**
     * 点击筹款案例跳转到案例详情页面
     */
    private AdapterClickListener<CollectCaseBean.TBean> collectCaseClick = (v, position, bean) -> {
        // The case detail screen receives the case id under the key "id" plus the fixed type
        // string "2" for cases opened from this strip.
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putString("type", "2");
        startActivity(CollectCaseInfoActivity.class, bundle);
    };
    /**
     * 点击新闻
     */
    private AdapterClickListener<NewsBean.TBean> newsClick = (v, position, bean) -> {
        Bundle bundle = new Bundle();
        // News details read the id under the key "newsId", not the "id" key used for cases.
        bundle.putString("newsId", bean.getId());
        startActivity(NewsInfoActivity.class, bundle);
    };

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mainPresenter.refreshData();
    }

    @OnClick({R.id.ivb_advice, R.id.ivb_adviser, R.id.ll_contact_phone, R.id.tv_collect_justnow,
            R.id.tv_more_news, R.id.ll_free_service, R.id.ll_quickly, R.id.ll_service})
    public void onClicked(View v) {
        // A single handler serves every view listed in @OnClick and picks the action by view id.
        switch (v.getId()) {
            case R.id.ll_contact_phone://拨打客服电话
                // This is the number last saved by showContactPhone, and the call is placed only
                // after the dialog is confirmed.
                String phone_number = SettingCacheUtil.getInstance().getServicePhone();
                DialogManager.callPhoneDialog(context, phone_number, phoneview -> {
                    DevicesUtils.callPhone(context, phone_number);
                });
                break;
            case R.id.ivb_adviser://客服微信
                MainInfoBean.TBean.ServiceListBean serviceListBean = (MainInfoBean.TBean.ServiceListBean)v.getTag();
                // The fragment passes itself as the RefuseCallBack, which it implements through
                // callBack below; the int selects the dialog mode.
                DialogManager.wechatContactDialog(context,serviceListBean,1,this);
                break;
            case R.id.ivb_advice://客服微信
                MainInfoBean.TBean.ServiceListBean listBean = (MainInfoBean.TBean.ServiceListBean)v.getTag();
                // Same dialog as the adviser button, but it is fed the entry stored by
                // savePhoneInfo and mode 2.
                DialogManager.wechatContactDialog(context,listBean,2,this);
                break;
            case R.id.tv_collect_justnow://立即筹款
                // Publishing requires a login; otherwise the user goes to the login screen
                // instead.
                if (GABApplication.getInstance().isLogin()) {
                    startActivity(PublishCollectActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_more_news://更多新闻
                startActivity(MoreNewsActivity.class);
                break;
            case R.id.ll_free_service:
                break;
            case R.id.ll_quickly:
                break;
            case R.id.ll_service:
                break;
        }
    }

    @Override
    public void callBack(String data, int type) {
        // Type 1 (the WeChat dialog) copies the given data to the clipboard with a notice and
        // type 2 (the phone dialog) dials it. Any other type is ignored.
        if (type == 2) {
            DevicesUtils.callPhone(context, data);
        }else if(type == 1){
            DevicesUtils.copyToCliboard(context,data);
            // The copy confirmation is shown through showErrorMsg from the base fragment.
            showErrorMsg("复制成功");
        }
    }
}
