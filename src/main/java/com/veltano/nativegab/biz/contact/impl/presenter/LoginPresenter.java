/*
 * Drives the login screen. It validates the phone number, verification code and agreement checkbox
 * read from the view, then asks LoginModel to log in by mobile. Alternatively it runs a WeChat
 * authorization through UMShareAPI and passes the returned uid, avatar URL and name to
 * LoginModel's WeChat login. Both login paths report to this presenter itself as the
 * ResultCallBack, which hides loading, hands the user bean to the view, or shows the error.
 * Requesting a code disables the button and starts the view's countdown before the request, and
 * resets the countdown on failure.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.base.BaseResponsePojo;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.LoginModel;
import com.veltano.nativegab.biz.contact.inter.ILoginContact;
import com.veltano.nativegab.util.DevicesUtils;
import com.veltano.nativegab.util.MLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContact.View> implements ILoginContact.Presenter, ResultCallBack<LoginBean.TBean> {

    /**
     * One model instance serves mobile login, WeChat login and code requests.
     */
    private LoginModel model = new LoginModel();
    /**
     * Kept for string resources and as the Activity the share SDK authorizes against.
     */
    private AppCompatActivity context;
    private UMShareAPI mShareAPI;

    public LoginPresenter(AppCompatActivity context) {
        this.context = context;
        // Fetched once and reused by ShareLogin; authorization calls UMShareAPI.get(context) again
        // only to apply its config.
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * 点击登录
     */
    @Override
    public void login() {
        MLog.d("点击了登录！");
        String telNumber = mvpView.getTelNumber();
        String validCode = mvpView.getValidCode();
        // Checks run in a fixed order and stop at the first failure, so only one message appears:
        // empty number, empty code, bad number format, then unchecked agreement. For example, an
        // empty number with an empty code reports only the empty-number message.
        if (TextUtils.isEmpty(telNumber)) {
            mvpView.showErrorMsg(context.getString(R.string.tel_number_not_empty));
            return;
        }
        if (TextUtils.isEmpty(validCode)) {
            mvpView.showErrorMsg(context.getString(R.string.valide_code_not_arrow_empty));
            return;
        }
        if (!DevicesUtils.isPhoneNumber(telNumber)) {
            mvpView.showErrorMsg(context.getString(R.string.tel_number_format_error));
            return;
        }

        if (!mvpView.isChecked()) {
            mvpView.showErrorMsg("请先阅读协议!");
            return;
        }

        // Loading is shown only after every check passes; onComplete hides it when the model
        // reports back to this presenter.
        mvpView.showLoading();
        model.loginByMobile(telNumber, validCode, this);
    }

    /**
     * 获取手机验证码
     */
    @Override
    public void sendValideCode() {
        String telNumber = mvpView.getTelNumber();
        if (TextUtils.isEmpty(telNumber)) {
            mvpView.showErrorMsg(context.getString(R.string.tel_number_not_empty));
            return;
        }
        if (!DevicesUtils.isPhoneNumber(telNumber)) {
            mvpView.showErrorMsg(context.getString(R.string.tel_number_format_error));
            return;
        }

        // The button is disabled and the countdown started as soon as the number is valid, before
        // the model replies.
        mvpView.validBtnStatus(false);
        mvpView.startCalcTime();
        mvpView.showLoading("发送验证码");

        model.sendValideCode(telNumber, new ResultCallBack<BaseResponsePojo>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(BaseResponsePojo baseResponsePojo) {
                // showErrorMsg is used here as the general message display, also for success.
                mvpView.showErrorMsg("验证码发送成功");
            }

            @Override
            public void onFailed(String msg, int ret) {
                mvpView.showErrorMsg(msg);
                // Undoes the countdown started above; on success it keeps running.
                mvpView.reSetCalcTime();
            }
        });

    }

    //点击登陆
    @Override
    public void onComplete() {
        // These three callbacks serve both loginByMobile and loginByWX, since both receive this
        // presenter as their callback.
        mvpView.hideLoading();
    }

    @Override
    public void onSussce(LoginBean.TBean tBean) {
        mvpView.loginSussce(tBean);
    }

    @Override
    public void onFailed(String msg, int errorCode) {
        mvpView.showErrorMsg(msg);
    }

    /**-----------------微信登陆-------------------*/

    /**
     * 微信登陆
     */
    @Override
    public void wechatLogin() {
        authorization(SHARE_MEDIA.WEIXIN);
    }

    /**
     * 授权登录
     *
     * @param share_media
     */
    private void authorization(SHARE_MEDIA share_media) {
        UMShareConfig config = new UMShareConfig();
        // Set before ShareLogin so getPlatformInfo goes through authorization whenever it fetches
        // user info.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(context).setShareConfig(config);
        ShareLogin(share_media);
    }

    /**
     * 登录
     *
     * @param share_media
     */
    private void ShareLogin(SHARE_MEDIA share_media) {
        // getPlatformInfo authorizes with the platform and delivers the user profile as a string
        // map to onComplete.
        mShareAPI.getPlatformInfo(context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                MLog.e("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                MLog.e("onComplete 授权完成");

                // Map.get returns null for any key the platform left out, and such nulls are
                // passed on to loginByWX.
                String uid = map.get("uid");
                String name = map.get("name");
                String gender = map.get("gender");
                String iconUrl = map.get("iconurl");
                MLog.e("uid=" + uid + ",name=" + name + ",gender=" + gender + ",iconUrl=" + iconUrl);

                // Loading starts only after authorization succeeds, so onError and onCancel, which
                // only log, leave no indicator open.
                mvpView.showLoading("登录中");
                model.loginByWX(uid, iconUrl, name, LoginPresenter.this);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                MLog.e("onError 授权失败=" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                MLog.e("onCancel 授权取消");
            }
        });
    }
}
