/*
 * Contracts for login either by phone number and verification code or by openid, avatar and name.
 * The Model sends the code and offers both logins, each yielding a LoginBean.TBean. The View
 * exposes and sets the number and code, toggles the send and login buttons, runs a countdown with
 * startCalcTime and reSetCalcTime, and has bindPhone taking an openid and a unionId.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface ILoginContact {

    interface Model {

        void sendValideCode(String telNumber, ResultCallBack<BaseResponsePojo> callBack);

        void loginByWX(String openid, String avatar, String name,
                       ResultCallBack<LoginBean.TBean> callBack);

        void loginByMobile(String telNumber, String validCode,
                           ResultCallBack<LoginBean.TBean> callBack);
    }

    interface View extends IBaseView {

        boolean isChecked();

        String getTelNumber();

        void setTelNumber(String number, int selection);

        String getValidCode();

        void setValidCode(String code);

        void startCalcTime();

        void reSetCalcTime();

        void validBtnStatus(boolean isEnable);

        void loginBtnStatus(boolean isEnable);

        void loginSussce(LoginBean.TBean bean);

        void bindPhone(String openid, String unionId);
    }

    interface Presenter {

        void sendValideCode();

        void login();

        void wechatLogin();

    }
}
