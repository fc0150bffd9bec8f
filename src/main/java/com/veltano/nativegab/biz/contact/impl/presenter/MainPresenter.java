/*
 * Loads the home screen data through MainModel as three independent requests. The first is a
 * summary whose parameter and service entries are dispatched by type to view methods. The other
 * two fetch page 1 of fundraising cases and page 1 of news. Each request's onComplete hides
 * loading, so the first to finish hides it; the case and news requests also call requestComplete.
 * autoLogin uses the cached ticket to log in silently, storing the user bean, token and ticket on
 * success and clearing ticket, mobile and token on failure.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.bean.MainInfoBean;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.MainModel;
import com.veltano.nativegab.biz.contact.inter.IMainContact;
import com.veltano.nativegab.util.SettingCacheUtil;

import java.util.List;

public class MainPresenter extends BasePresenter<IMainContact.View> implements IMainContact.Presenter {

    /**
     * One model instance is shared by all four requests, which may be in flight together.
     */
    private MainModel mainModel = new MainModel();

    @Override
    public void cancelRequest() {

    }

    /**
     * 刷新数据
     */
    @Override
    public void refreshData() {
        // Reloads the home summary, cases and news as loadData does, but shows no loading indicator.
        loadMainInfo();
        queryCollectCase();
        queryNews();
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // A single indicator covers all three requests; the first onComplete to arrive hides it.
        mvpView.showLoading();

        loadMainInfo();
        queryCollectCase();
        queryNews();
    }

    /**
     * 加载首页综合信息
     */
    @Override
    public void loadMainInfo() {
        // A failed summary load leaves the screen unchanged, unlike the case and news loads, which
        // show the message.
        mainModel.loadMainInfo(new ResultCallBack<MainInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(MainInfoBean.TBean mainInfoBean) {
                // A null bean skips both dispatches; parameters are handled before services, and
                // each list is handled independently.
                if (mainInfoBean != null) {

                    List<MainInfoBean.TBean.ParameterListBean> parameterList = mainInfoBean.getParameterList();
                    List<MainInfoBean.TBean.ServiceListBean> serviceList = mainInfoBean.getServiceList();
                    dispatchParam(parameterList);
                    dispatchService(serviceList);
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
    }

    /**
     * 分发首页 service数据
     *
     * @param serviceList
     */
    private void dispatchService(List<MainInfoBean.TBean.ServiceListBean> serviceList) {
        // A null or empty list is skipped without touching the view.
        if (serviceList != null && serviceList.size() != 0) {
            for (MainInfoBean.TBean.ServiceListBean serviceListBean : serviceList) {
                String type = serviceListBean.getType();

                // Only consulting and phone_service match; other types pass through the switch
                // with no effect. Both service beans are handed to the view to keep rather than to
                // display.
                switch (type) {
                    case "consulting":
                        mvpView.saveCustomInfo(serviceListBean);
                        break;
                    case "phone_service":
                        mvpView.savePhoneInfo(serviceListBean);
                        break;
                }
            }
        }
    }

    /**
     * 分发首页 param数据
     *
     * @param parameterList
     */
    private void dispatchParam(List<MainInfoBean.TBean.ParameterListBean> parameterList) {
        if (parameterList != null && parameterList.size() != 0) {
            for (MainInfoBean.TBean.ParameterListBean parameterListBean : parameterList) {
                String type = parameterListBean.getType();

                // Types match by exact string and unknown ones are ignored. For example,
                // max_fundraising_money with value 500000 is shown as "￥500000".
                switch (type) {
                    case "max_fundraising_money"://单笔最高筹款
                        mvpView.showCollectHighestMoney(String.format("￥%s", parameterListBean.getValue()));
                        break;
                    case "help_people_count"://已帮助超过个
                        // Each count is inserted into a fixed display sentence through its %s
                        // placeholder.
                        mvpView.showHelpCount(String.format("已帮助超过%s个人贫困残疾求助者筹到相关款项", parameterListBean.getValue()));
                        break;
                    case "register_count"://注册人数
                        mvpView.showRegiCount(String.format("全球超过%s爱心人士进行注册", parameterListBean.getValue()));
                        break;
                    case "sum_fundraising_money"://已筹款金额
                        mvpView.showCollectedMoney(String.format("总筹款额已超过%s元", parameterListBean.getValue()));
                        break;
                    case "contact_phone"://热线
                        mvpView.showContactPhone(String.format(parameterListBean.getValue()));
                        break;
                }
            }
        }
    }

    /**
     * 自动登录
     */
    @Override
    public void autoLogin() {
        // With no cached ticket, nothing is requested and no callback runs, so the view is not
        // touched.
        String ticket = SettingCacheUtil.getInstance().getTicket();
        if (TextUtils.isEmpty(ticket)) {
            return;
        }
        mainModel.autoLogin(ticket, new ResultCallBack<LoginBean.TBean>() {
            @Override
            public void onComplete() {
                // Called even though autoLogin itself shows no indicator.
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(LoginBean.TBean tBean) {
                //保存用户信息
                GABApplication.getInstance().setmUserBean(tBean);

                //保存Token和Ticket
                SettingCacheUtil.getInstance().saveToken(tBean.getToken());
                SettingCacheUtil.getInstance().saveTicket(tBean.getTicket());
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                //清理Ticket
                SettingCacheUtil.getInstance().saveTicket("");
                //清理手机号
                SettingCacheUtil.getInstance().saveMobile("");
                //清理Token
                SettingCacheUtil.getInstance().saveToken("");

            }
        });
    }

    /**
     * 获取筹款信息数据
     */
    @Override
    public void queryCollectCase() {

        // The page number is fixed at 1, so only the first page of cases is loaded here.
        mainModel.loadCollectCase(1, new ResultCallBack<List<CollectCaseBean.TBean>>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
                // requestComplete runs on both success and failure.
                mvpView.requestComplete();
            }

            @Override
            public void onSussce(List<CollectCaseBean.TBean> tBeans) {
                // A null or empty page hides the section instead of showing an empty list.
                if (tBeans == null || tBeans.size() == 0) {
                    mvpView.hideCollectCase();
                    return;
                }
                mvpView.showCollectCase(tBeans);
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    /**
     * 获取新闻数据
     */
    @Override
    public void queryNews() {

        // Also fixed to page 1 and independent of the case request; either may finish first.
        mainModel.loadNews(1, new ResultCallBack<List<NewsBean.TBean>>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
                mvpView.requestComplete();
            }

            @Override
            public void onSussce(List<NewsBean.TBean> tBeans) {

                // A null or empty page hides the news section instead of showing an empty list.
                if (tBeans == null || tBeans.size() == 0) {
                    mvpView.hideNews();
                    return;
                }
                mvpView.showNews(tBeans);
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                mvpView.showErrorMsg(msg);
            }
        });

    }
}
