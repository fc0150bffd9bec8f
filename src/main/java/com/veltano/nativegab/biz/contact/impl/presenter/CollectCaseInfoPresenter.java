/*
 * Fills the case detail screen and shares the case. initPage sets the button layout from the
 * view's type. loadCaseInfo fetches the case by id and pushes each field to the view, decoding the
 * title and content from Base64 and formatting the amounts. The two share methods use one helper
 * that builds a web link for the case id, with the view's title, text and image as thumbnail;
 * shareListener reports the result back to the view.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.CollectCaseInfoModel;
import com.veltano.nativegab.biz.contact.inter.ICollectCaseInfoContact;
import com.veltano.nativegab.constant.CommUrl;
import com.veltano.nativegab.util.Base64Coder;
import com.veltano.nativegab.util.MLog;
import com.veltano.nativegab.util.MyUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class CollectCaseInfoPresenter extends BasePresenter<ICollectCaseInfoContact.View> implements ICollectCaseInfoContact.Presenter {

    private CollectCaseInfoModel collectCaseInfoModel = new CollectCaseInfoModel();
    /**
     * Used both as the share context and to load the fallback logo image.
     */
    private AppCompatActivity context;

    public CollectCaseInfoPresenter(AppCompatActivity context) {
        this.context = context;
    }

    @Override
    public void initPage() {
        String showType = mvpView.getType();
        // Only type "1" hides the collect button and uses the forward wording; any other value,
        // null included, shows the button.
        if (TextUtils.equals("1", showType)) {
            mvpView.showCollectBtn(false);
            mvpView.showSharedBtnTxt("立即转发");
        } else {
            mvpView.showCollectBtn(true);
            mvpView.showSharedBtnTxt("我要帮帮他");
        }
    }

    @Override
    public void loadCaseInfo() {
        String caseId = mvpView.getCaseId();
        // onComplete hides the loading state once the request finishes.
        mvpView.showLoading();
        this.collectCaseInfoModel.loadCaseInfo(caseId, new ResultCallBack<CaseInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(CaseInfoBean.TBean caseInfoBean) {
                mvpView.showUserHeader(CommUrl.getImagUrl(caseInfoBean.getPhotoPath()));
                mvpView.showUserName(caseInfoBean.getCreateMember());
                mvpView.showCollectType("个人求助");
                // Title and content arrive Base64-encoded; the decoded bytes become a String using
                // the platform default charset.
                mvpView.showCollectTitle(new String(Base64Coder.decode(caseInfoBean.getTitle())));
                mvpView.showTargeMoney(MyUtils.m2String(caseInfoBean.getMoney()));
                mvpView.showCollectedMoney(MyUtils.m2String(caseInfoBean.getCompleteMoney()));
                mvpView.showHelpCount(caseInfoBean.getHelpCount() + "");
                mvpView.showCaseContent(new String(Base64Coder.decode(caseInfoBean.getContent())));
                mvpView.showCaseImage(caseInfoBean.getOrderFileVOList());
                // The share button appears only for status "20". Status "40" also shows the
                // remarks as a failure reason and the republish button; every other status hides
                // the republish button.
                mvpView.showSharedBtn(TextUtils.equals("20", caseInfoBean.getStatus()));
                String status = caseInfoBean.getStatus();
                mvpView.showStatus(status);
                if (TextUtils.equals("40", status)) {
                    mvpView.showReason("失败原因:" + caseInfoBean.getRemarks());
                    mvpView.showRePublishBtn(true);
                }else {
                    mvpView.showRePublishBtn(false);
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                mvpView.showErrorMsg(errorMsg);
            }
        });
    }

    @Override
    public void sharedByWechat() {
        shared(SHARE_MEDIA.WEIXIN);
    }

    @Override
    public void sharedByFriendsCircle() {
        shared(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    private void shared(SHARE_MEDIA shareMedia) {
        // Content, title and image are read back from the view, so sharing reflects what
        // loadCaseInfo last displayed.
        String caseContent = mvpView.caseContent();
        String caseTitle = mvpView.caseTitle();
        String caseImageUrl = mvpView.caseImageUrl();
        String caseId = mvpView.getCaseId();

        UMImage image = null;
        // With no image url the bundled app logo is used as the thumbnail, so a share always has
        // one.
        if (TextUtils.isEmpty(caseImageUrl)) {
            image = new UMImage(context, R.mipmap.applogo);
        } else {
            image = new UMImage(context, CommUrl.getImagUrl(caseImageUrl));
        }

        // The case id is appended as the orderId query value of the link.
        UMWeb web = new UMWeb("http://mobile.charity-share.example/#/fundraise?orderId=" + caseId);
        web.setTitle(caseTitle);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(caseContent);//描述

        // The same content is sent both as text and as the web link's description; results go to
        // shareListener.
        new ShareAction(context)
                .setPlatform(shareMedia)
                .withText(caseContent)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void cancelRequest() {

    }

    /**
     * Created with the presenter, so it exists before any share. Success and cancel both go to the
     * view through showErrorMsg, errors are only logged, and start is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            mvpView.showErrorMsg("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            MLog.e(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            mvpView.showErrorMsg("取消分享");
        }
    };
}
