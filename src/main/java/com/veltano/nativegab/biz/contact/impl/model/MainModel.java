/*
 * Serves four requests: two paged GETs for case and news lists, a GET with no Params for main
 * info, and a POST that logs in with a ticket. Each adapts the manager's RequestResultCallBack to
 * the caller's ResultCallBack by calling onComplete and then forwarding getT() or the failure
 * message and code. The two list loads fix the page size at 5 instead of using PAGESIZE.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CollectCaseBean;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.bean.MainInfoBean;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IMainContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.util.List;

public class MainModel extends BaseModel implements IMainContact.Model {

    @Override
    public void loadCollectCase(int pageNo, final ResultCallBack<List<CollectCaseBean.TBean>> callBack) {
        // pageNo is sent as given; pageSize is the literal 5, so a page here can differ in size
        // from the record lists that use PAGESIZE.
        manager.requestAsyncGet(CommUrl.COLLECT_CASE_LIST, CollectCaseBean.class, new RequestResultCallBack<CollectCaseBean>() {
            @Override
            public void onSussceful(CollectCaseBean data) {
                callBack.onComplete();
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("pageNo", pageNo), new Param("pageSize", 5));
    }

    @Override
    public void loadNews(final int pageNo, final ResultCallBack<List<NewsBean.TBean>> callBack) {
        // Same paging as loadCollectCase with pageSize 5, but parsed as NewsBean and returning its
        // getT() list.
        manager.requestAsyncGet(CommUrl.NEWS_LIST, NewsBean.class, new RequestResultCallBack<NewsBean>() {
            @Override
            public void onSussceful(NewsBean data) {
                callBack.onComplete();
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, final int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("pageNo", pageNo), new Param("pageSize", 5));
    }

    @Override
    public void loadMainInfo(final ResultCallBack<MainInfoBean.TBean> callBack) {
        // onFailure is declared before onSussceful here; the order of overrides has no effect, and
        // both still call onComplete first.
        manager.requestAsyncGet(CommUrl.MAIN_INFO, MainInfoBean.class, new RequestResultCallBack<MainInfoBean>() {
            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }

            @Override
            public void onSussceful(MainInfoBean data) {
                callBack.onComplete();
                callBack.onSussce(data.getT());
            }
        });
    }

    @Override
    public void autoLogin(String ticket, final ResultCallBack<LoginBean.TBean> callBack) {
        // Posts the ticket to AUTO_LOGIN and returns the same LoginBean getT() value as
        // LoginModel's login calls, so automatic and manual logins hand callers the same type.
        manager.requestAsyncPost(CommUrl.AUTO_LOGIN, LoginBean.class, new RequestResultCallBack<LoginBean>() {
            @Override
            public void onSussceful(LoginBean data) {
                callBack.onComplete();
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("ticket", ticket));
    }


}
