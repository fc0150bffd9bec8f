/*
 * Drives the withdrawal screen. loadBankInfo fetches the bound bank account and shows it as the
 * bank name with a masked card number, and cashOut validates the view's inputs before asking
 * BankInfoModel to withdraw. The view is read through mvpView, which must be non-null whenever
 * either method runs. Loading is hidden in onComplete before results arrive.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.BankInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.BankInfoModel;
import com.veltano.nativegab.biz.contact.inter.IBankInfoContact;
import com.veltano.nativegab.util.MyUtils;

public class BankInfoPresenter extends BasePresenter<IBankInfoContact.View> implements IBankInfoContact.Presenter {
    private BankInfoModel bankInfoModel;

    public BankInfoPresenter() {
        bankInfoModel = new BankInfoModel();
    }

    @Override
    public void loadBankInfo() {
        mvpView.showLoading();
        bankInfoModel.loadBankInfo(new ResultCallBack<BankInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(BankInfoBean.TBean result) {
                // A null payload leaves the previous text in place; otherwise the label is the
                // bank name followed by the masked card number in parentheses.
                if(result != null)
                    mvpView.showBankInfo(String.format("%s(%s)", result.getBank(), MyUtils.getNumberWithStar(result.getBankCard())));
            }

            @Override
            public void onFailed(String msg, int errorNo) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @Override
    public void cashOut() {
        double maxMoney = mvpView.getMaxMoney();
        String money = mvpView.getMoney();
        double target = mvpView.getTargetMoney();

        if(!MyUtils.isNumber(money)) {
            mvpView.showErrorMsg("你输入的金额不正确");
            return;
        }

        // Withdrawal is refused while the maximum available amount is below the target. For
        // example, a maximum of 800 against a target of 1000 shows the error and sends nothing.
        if(maxMoney < target) {
            mvpView.showErrorMsg("请达到目标金额或者求助期满后再进行提现");
            return;
        }

        mvpView.showLoading("提现中");
        bankInfoModel.cashOut(maxMoney, new ResultCallBack<String>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(String result) {
                mvpView.showErrorMsg(result);
                mvpView.cashOutSussce();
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
