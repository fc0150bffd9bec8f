/*
 * Loads the detail of a single news item by its id with an asynchronous GET and passes the
 * unwrapped payload from getT() to the callback. As in the sibling models, onComplete is invoked
 * ahead of onSussce or onFailed.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.NewsInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.INewsInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class NewsInfoModel  extends BaseModel implements INewsInfoContact.Model {
    @Override
    public void loadData(String id, final ResultCallBack<NewsInfoBean.TBean> callBack) {
        manager.requestAsyncGet(CommUrl.NEWS_INFO, NewsInfoBean.class, new RequestResultCallBack<NewsInfoBean>() {
            @Override
            public void onSussceful(NewsInfoBean pojo) {
                // onComplete runs before onSussce, so a handler that returns early on a null
                // payload still sees the loading state cleared.
                callBack.onComplete();
                callBack.onSussce(pojo.getT());
            }

            @Override
            public void onFailure(String msg, int errorNo) {
                callBack.onComplete();
                callBack.onFailed(msg, errorNo);
            }
        }, new Param("id", id));
    }
}
