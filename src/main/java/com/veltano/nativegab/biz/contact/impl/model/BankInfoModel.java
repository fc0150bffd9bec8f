/*
 * Wraps two requests on the inherited manager: a GET for bank info and a POST carrying a cash-out
 * amount. Each adapts the manager's RequestResultCallBack to the caller's ResultCallBack, calling
 * onComplete before forwarding the result, or the failure message and code unchanged.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.BankInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.IBankInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class BankInfoModel extends BaseModel implements IBankInfoContact.Model {

    @Override
    public void loadBankInfo(final ResultCallBack<BankInfoBean.TBean> callBack) {
        manager.requestAsyncGet(CommUrl.BANK_INFO, BankInfoBean.class, new RequestResultCallBack<BankInfoBean>() {
            @Override
            public void onSussceful(BankInfoBean data) {
                callBack.onComplete();
                // Only the getT() value of the parsed BankInfoBean reaches the caller, not the
                // bean itself.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        });
    }

    @Override
    public void cashOut(double money, final ResultCallBack<String> callBack) {
        // The amount travels as a single money Param; the reply is parsed only as BaseResponsePojo
        // and none of it is passed on.
        manager.requestAsyncPost(CommUrl.CASHOUT_MONEY, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {

            @Override
            public void onSussceful(BaseResponsePojo data) {
                callBack.onComplete();
                // Success yields a fixed message string, not any data from the server.
                callBack.onSussce("提现成功");
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("money", money));
    }
}
