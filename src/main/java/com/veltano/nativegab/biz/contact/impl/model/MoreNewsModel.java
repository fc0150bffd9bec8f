/*
 * Fetches one page of the news list with an asynchronous GET through the inherited manager and
 * passes the unwrapped list of entries from getT() to the caller's ResultCallBack. Both outcomes
 * call onComplete first, so a presenter can close its loading state before it handles data or an
 * error.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.NewsBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IMoreNewsContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

import java.util.List;

public class MoreNewsModel extends BaseModel implements IMoreNewsContact.Model {

    @Override
    public void loadNews(int pageNo, final ResultCallBack<List<NewsBean.TBean>> callBack) {
        // The page size comes from the inherited PAGESIZE constant, so callers choose only the
        // page number.
        manager.requestAsyncGet(CommUrl.NEWS_LIST, NewsBean.class, new RequestResultCallBack<NewsBean>() {
            @Override
            public void onSussceful(NewsBean pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo.getT());
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("pageNo", pageNo), new Param("pageSize", PAGESIZE));
    }
}
