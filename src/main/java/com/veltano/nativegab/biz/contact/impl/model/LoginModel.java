/*
 * Offers three POSTs: login with phone and SMS code, a code request for a phone, and login with an
 * openid, avatar and name. Both login calls parse a LoginBean and hand back its getT() value,
 * while the code request returns the raw BaseResponsePojo. Every path calls onComplete before the
 * result or failure.
 */
package com.veltano.nativegab.biz.contact.impl.model;

import com.veltano.nativegab.base.BaseModel;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.inter.ILoginContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.function.http.Param;
import com.veltano.nativegab.function.http.RequestResultCallBack;

public class LoginModel extends BaseModel implements ILoginContact.Model {


    @Override
    public void loginByMobile(String phone, String authSmsCode, final ResultCallBack<LoginBean.TBean> callBack) {
        // authSmsCode is sent under the key code, not under its parameter name.
        manager.requestAsyncPost(CommUrl.MOBILE_LOGIN, LoginBean.class, new RequestResultCallBack<LoginBean>() {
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
        }, new Param("phone", phone), new Param("code", authSmsCode));
    }

    @Override
    public void sendValideCode(String phone, final ResultCallBack<BaseResponsePojo> callBack) {
        // Identical to BindTelPhoneModel.sendValideCode, so a change to the code request has to be
        // made in both places.
        manager.requestAsyncPost(CommUrl.GET_VALID_CODE, BaseResponsePojo.class, new RequestResultCallBack<BaseResponsePojo>() {
            @Override
            public void onSussceful(BaseResponsePojo pojo) {
                callBack.onComplete();
                callBack.onSussce(pojo);
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("phone", phone));
    }

    @Override
    public void loginByWX(String openid, String avatar, String name, final ResultCallBack<LoginBean.TBean> callBack) {
        // Keys differ from parameter names: avatar goes as photo and openid as uid, and the Params
        // are built in the order photo, name, uid.
        manager.requestAsyncPost(CommUrl.WX_LOGIN, LoginBean.class, new RequestResultCallBack<LoginBean>() {
            @Override
            public void onSussceful(LoginBean data) {
                callBack.onComplete();
                // Success gives the same LoginBean getT() value as loginByMobile, so callers can
                // share one handler for both logins.
                callBack.onSussce(data.getT());
            }

            @Override
            public void onFailure(String msg, int errCode) {
                callBack.onComplete();
                callBack.onFailed(msg, errCode);
            }
        }, new Param("photo", avatar), new Param("name", name), new Param("uid", openid));
    }
}
