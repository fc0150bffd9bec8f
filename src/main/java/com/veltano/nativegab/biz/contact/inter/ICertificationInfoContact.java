/*
 * Contracts for a certification status screen: one Model load yields a
 * CertificationInfoBean.TBean. The View has only show methods and no getters, covering name, bank,
 * card numbers, status icon, tip, message, error text and a re-certification button.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CertificationInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

public interface ICertificationInfoContact {

    interface Model {

        void loadCertificationMsg(ResultCallBack<CertificationInfoBean.TBean> callBack);
    }

    interface View extends IBaseView {

        void showUserRealName(String name);

        void showBankName(String name);

        void showIdCardNo(String no);

        void showBankCardNo(String no);

        void showStatusIcon(int res);

        void showStatusTip(String status);

        void showStatusMsg(String msg);

        void showCertificationErrorMsg(String msg);

        void showReCerfiticationBtn(boolean b);

    }

    interface Presenter {

        void loadCertificationMsg();

    }

}
