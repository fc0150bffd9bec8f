/*
 * Declares the model, view and presenter contracts for a bank info and cash-out screen. The Model
 * reports results through ResultCallBack, and because the Presenter methods take no arguments, any
 * amount they pass on must come from state they hold or from View getters such as getMoney.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.BankInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface IBankInfoContact {

    interface Model {

        void loadBankInfo(ResultCallBack<BankInfoBean.TBean> callBack);

        /**
         * money is a double here, while View.getMoney returns a String, so a caller has to convert
         * between them.
         */
        void cashOut(double money, ResultCallBack<String> callBack);
    }

    interface View extends IBaseView {

        String getMoney();

        void showBankInfo(String bankInfo);

        double getMaxMoney();

        double getTargetMoney();

        void cashOutSussce();
    }

    interface Presenter {

        void loadBankInfo();

        void cashOut();
    }

}
