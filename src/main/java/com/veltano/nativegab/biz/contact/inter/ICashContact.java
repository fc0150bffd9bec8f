/*
 * Contracts for a cash summary screen: a single Model call loads a CashInfoBean.TBean, and the
 * View has show methods for collected, target and withdrawable money and for a withdrawal status.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CashInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface ICashContact {

    interface Model {

        void loadData(ResultCallBack<CashInfoBean.TBean> callBack);
    }

    interface View extends IBaseView {

        void showCollectedMoney(String money);

        void showTargetMoney(double money);

        /**
         * Takes the amount twice: a String for display and the numeric actualMoney as a double.
         */
        void showCanGetMoney(String money, double actualMoney);

        void showCashStatus(int withdrawStatus);
    }

    interface Persenter {

        void loadCashInfo();

    }

}
