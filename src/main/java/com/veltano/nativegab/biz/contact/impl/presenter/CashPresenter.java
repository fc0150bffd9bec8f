/*
 * Loads the withdrawal summary through CashModel and pushes its fields to the view: the target
 * amount, the collected amount, the available amount both as a formatted sentence and as a raw
 * value, and the withdrawal status. Loading is shown before the call and hidden in onComplete.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CashInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.CashModel;
import com.veltano.nativegab.biz.contact.inter.ICashContact;

public class CashPresenter extends BasePresenter<ICashContact.View> implements ICashContact.Persenter {
    private CashModel cashModel;

    public CashPresenter() {
        cashModel = new CashModel();
    }

    @Override
    public void loadCashInfo() {
        mvpView.showLoading();
        cashModel.loadData(new ResultCallBack<CashInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(CashInfoBean.TBean result) {
                // A null payload leaves every field untouched, and no error message is shown in
                // that case.
                if(result != null) {
                    mvpView.showTargetMoney(result.getMoney());
                    // Appending an empty string converts the completed amount to text for the
                    // view.
                    mvpView.showCollectedMoney(result.getCompleteMoney() + "");
                    mvpView.showCanGetMoney(String.format("当前可提现金额：%s元", result.getAvailableMoney()), result.getAvailableMoney());
                    mvpView.showCashStatus(result.getWithdrawStatus());
                }
            }

            @Override
            public void onFailed(String msg, int errorNo) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void cancelRequest() {

    }
}
