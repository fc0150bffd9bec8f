/*
 * Fetches cash info with one GET and hands the caller the nested CashInfoBean.TBean, holding money
 * amounts and withdrawal status, after calling onComplete; failures forward message and code
 * unchanged.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.bean.CashInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ICashContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class CashModel extends BaseModel implements ICashContact.Model {

    @Override
    public void loadData(final ResultCallBack<CashInfoBean.TBean> callBack) {
        manager.requestAsyncGet(CommUrl.GET_CASH_INFO, CashInfoBean.class, new RequestResultCallBack<CashInfoBean>() {

            @Override
            public void onSussceful(CashInfoBean data) {
                callBack.onComplete();
                // If setT was never called on the parsed bean, the caller receives null here.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        });

    }
}
