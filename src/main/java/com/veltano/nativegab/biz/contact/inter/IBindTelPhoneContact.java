/*
 * Contracts for binding a phone number: the Presenter can send a verification code and then bind
 * the number with that code. The View exposes the number and code as Strings and has
 * startCalcTime, reSetCalcTime, validBtnStatus and bindSussce.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface IBindTelPhoneContact {

    interface Model {

        /**
         * Unlike bindPhone, this delivers the raw BaseResponsePojo rather than a String.
         */
        void sendValideCode(String telNumber, ResultCallBack<BaseResponsePojo> callBack);

        void bindPhone(String telNumber, String validCode,
                       ResultCallBack<String> callBack);

    }

    interface View extends IBaseView {

        void startCalcTime();

        void reSetCalcTime();

        String getTelNumber();

        String getValidCode();

        void validBtnStatus(boolean b);

        boolean isSelectPatrol();

        void bindSussce();
    }

    interface Presenter {

        void bindTelPhone();

        void sendValideCode();

    }

}
