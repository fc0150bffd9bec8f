/*
 * Backs the user's profile screen. It loads member info through MineModel, one request at a time,
 * and shows the avatar and nickname. It shares a fixed web link carrying the app name, logo and a
 * description to QQ, Qzone, WeChat or WeChat Moments. QQ and Qzone first request the external
 * storage permission through RxPermissions on the view's fragment and share only when it is
 * granted; the WeChat targets share directly. All shares report to one listener field, and
 * jumpToWxProFile opens an official-account profile in WeChat when WeChat is installed.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.UserInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.MineModel;
import com.veltano.nativegab.biz.contact.inter.IMineContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.permission.RxPermissions;
import com.veltano.nativegab.util.MLog;
import com.tencent.mm.opensdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MinePresenter extends BasePresenter<IMineContact.View> implements IMineContact.Presenter {

    private Activity context;
    private MineModel mineModel = new MineModel();
    /**
     * Set before the member request and cleared in its onComplete, so a call made while one is in
     * flight returns at once.
     */
    private boolean isRequest=false;

    public MinePresenter(Activity context) {
        this.context = context;
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * 查询用户信息
     */
    @Override
    public void queryUserInfo() {
        if (isRequest){
            return;
        }
        isRequest = true;
        mvpView.showLoading();

        mineModel.loadMemberInfo(new ResultCallBack<UserInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
                isRequest = false;
            }

            @Override
            public void onSussce(UserInfoBean.TBean userBean) {

                if (userBean != null) {
                    // The photo path goes through CommUrl.getImagUrl before reaching the view; a
                    // null bean changes nothing on screen.
                    mvpView.showUserHeader(CommUrl.getImagUrl(userBean.getPhotoPath()));
                    mvpView.showUserName(userBean.getNickName());
                    // The view keeps the bean after showing its fields.
                    mvpView.saveUserBean(userBean);
                }
            }

            @Override
            public void onFailed(String msg, int errorCode) {
                mvpView.showErrorMsg(msg);
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void sharedByQQ() {
        // The permission result arrives asynchronously: true shares, false shows a message.
        // CheckResult is suppressed because the Disposable from subscribe is not kept.
        new RxPermissions(mvpView.getFragment()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                shared(SHARE_MEDIA.QQ, context.getString(R.string.app_name));
            } else {
                mvpView.showErrorMsg("未打开储存权限");
            }
        });
    }

    @Override
    public void sharedByWechat() {
        // No permission request precedes the WeChat targets.
        shared(SHARE_MEDIA.WEIXIN, context.getString(R.string.app_name));
    }

    @Override
    public void sharedByFriendsCircle() {
        shared(SHARE_MEDIA.WEIXIN_CIRCLE, context.getString(R.string.app_name));
    }

    @SuppressLint("CheckResult")
    @Override
    public void sharedByQZONE() {
        new RxPermissions(mvpView.getFragment()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                shared(SHARE_MEDIA.QZONE, context.getString(R.string.app_name));
            } else {
                mvpView.showErrorMsg("未打开储存权限");
            }
        });
    }

    /**
     * 跳转到公众号
     */
    @SuppressLint("WrongConstant")
    @Override
    public void jumpToWxProFile() {

        // The API is created and registered with the app id before isWXAppInstalled is asked, and
        // the request is sent only if WeChat is installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        boolean wxAppInstalled = api.isWXAppInstalled();
        if (wxAppInstalled) {
            // The target account is named by toUserName, and profileType 0 is the value sent.
            JumpToBizProfile.Req req = new JumpToBizProfile.Req();
            req.toUserName = "gh_placeholder";
            req.extMsg = "123";
            req.profileType = 0;
            api.sendReq(req);
        } else {
            mvpView.showErrorMsg("未检测到微信");
        }
    }

    private void shared(SHARE_MEDIA media, String title) {

        // The title is used both as the web card title and as the share text; the thumbnail comes
        // from the app logo resource.
        UMImage image = new UMImage(context, R.mipmap.applogo);
        UMWeb web = new UMWeb("http://app.example/static/download/download.html");
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription("让关爱的阳光照亮每一位残疾人的心灵");

        // Every share target reports back to the single shareListener below.
        new ShareAction(context)
                .setPlatform(media)
                .withText(title)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Success and cancel show a message to the user, onStart does nothing, and errors are only
     * logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA media) {
            mvpView.showErrorMsg("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable throwable) {
            // getMessage may be null for some throwables.
            MLog.e(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA media) {
            mvpView.showErrorMsg("取消分享");
        }
    };
}
