/*
 * Contracts for a home screen built from four Model loads: summary info, a page of cases, a page
 * of news and autoLogin. The View shows summary counts as Strings, has show and hide pairs for the
 * case and news lists, stores two ServiceListBean entries and has requestComplete. The Presenter
 * offers loadData and refreshData alongside one method per load.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.bean.MainInfoBean;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface IMainContact {

    interface Model {

        void loadMainInfo(ResultCallBack<MainInfoBean.TBean> callBack);

        void loadCollectCase(int pageIndex, ResultCallBack<List<CollectCaseBean.TBean>> callBack);

        /**
         * Uses the ticket String and yields the same LoginBean.TBean type as the ILoginContact
         * logins.
         */
        void autoLogin(String ticket, ResultCallBack<LoginBean.TBean> callBack);

        void loadNews(int pageIndex, ResultCallBack<List<NewsBean.TBean>> callBack);
    }

    interface View extends IBaseView {

        void showCollectedMoney(String s);

        void showHelpCount(String s);

        void showRegiCount(String s);

        void showContactPhone(String phone);

        /**
         * savePhoneInfo and saveCustomInfo take the same ServiceListBean type, so only the
         * parameter names customer and adviser tell the two apart.
         */
        void savePhoneInfo(MainInfoBean.TBean.ServiceListBean customer);

        void saveCustomInfo(MainInfoBean.TBean.ServiceListBean adviser);

        void showCollectCase(List<CollectCaseBean.TBean> caseList);

        void hideCollectCase();

        void showCollectHighestMoney(String s);

        void requestComplete();

        void showNews(List<NewsBean.TBean> beanList);

        void hideNews();
    }

    interface Presenter {

        void loadData();

        void refreshData();

        void loadMainInfo();

        void queryCollectCase();

        void autoLogin();

        void queryNews();
    }

}
