/*
 * Handles binding a phone number. sendValideCode checks the number, disables the send button and
 * starts the countdown, then requests a verification code. bindTelPhone checks the agreement, the
 * number and the code before submitting them through BindTelPhoneModel. Any check that fails shows
 * a localized message and returns without making a request.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.BindTelPhoneModel;
import com.veltano.nativegab.biz.contact.inter.IBindTelPhoneContact;
import com.veltano.nativegab.util.DevicesUtils;

public class BindTelphonePresenter extends BasePresenter<IBindTelPhoneContact.View> implements IBindTelPhoneContact.Presenter {
    /**
     * Used only to resolve string resources for the error messages.
     */
    private AppCompatActivity mContext;
    private BindTelPhoneModel model;

    public BindTelphonePresenter(AppCompatActivity mContext) {
        this.mContext = mContext;
        this.model = new BindTelPhoneModel();
    }

    @Override
    public void sendValideCode() {
        String telNum = mvpView.getTelNumber();
        if(TextUtils.isEmpty(telNum)) {
            mvpView.showErrorMsg(mContext.getString(R.string.tel_number_not_empty));
            return;
        }

        if(!DevicesUtils.isPhoneNumber(telNum)) {
            mvpView.showErrorMsg(mContext.getString(R.string.tel_number_format_error));
            return;
        }

        // The button is disabled and the countdown started before the request goes out. onFailed
        // calls reSetCalcTime so the user can retry, while success leaves the countdown running.
        mvpView.validBtnStatus(false);
        mvpView.startCalcTime();
        mvpView.showLoading("发送验证码");

        model.sendValideCode(telNum, new ResultCallBack<BaseResponsePojo>() {

            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(BaseResponsePojo result) {
                // showErrorMsg serves as the general message display; here it carries a success
                // notice.
                mvpView.showErrorMsg("验证码发送成功");
            }

            @Override
            public void onFailed(String msg, int errorNo) {
                mvpView.showErrorMsg(msg);
                mvpView.reSetCalcTime();
            }
        });
    }

    @Override
    public void cancelRequest() {

    }

    @Override
    public void bindTelPhone() {
        String tel = mvpView.getTelNumber();
        String validCode = mvpView.getValidCode();

        // Checks run in a fixed order: agreement, empty phone, empty code, then phone format. Only
        // the first failure is reported, so an unchecked agreement hides any input errors.
        if(!mvpView.isSelectPatrol()) {
            mvpView.showErrorMsg(mContext.getString(R.string.read_patrol));
            return;
        }

        if(TextUtils.isEmpty(tel)) {
            mvpView.showErrorMsg(mContext.getString(R.string.tel_number_not_empty));
            return;
        }

        if(TextUtils.isEmpty(validCode)) {
            mvpView.showErrorMsg(mContext.getString(R.string.valide_code_not_arrow_empty));
            return;
        }

        if(!DevicesUtils.isPhoneNumber(tel)) {
            mvpView.showErrorMsg(mContext.getString(R.string.tel_number_format_error));
            return;
        }

        mvpView.showLoading();
        model.bindPhone(tel, validCode, new ResultCallBack<String>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(String result) {
                // The string result is ignored; the view only learns that binding succeeded.
                mvpView.bindSussce();
            }

            @Override
            public void onFailed(String msg, int errorNo) {
                mvpView.showErrorMsg(msg);
            }
        });
    }
}
