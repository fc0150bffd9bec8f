/*
 * Contracts for a case detail screen. The Model loads one CaseInfoBean.TBean by caseId, and the
 * View exposes that id through getCaseId. The View also has show methods for header, name, title,
 * status, amounts, reason, help count, images and buttons. caseTitle, caseContent and caseImageUrl
 * return Strings next to the two no-argument share methods of the Presenter.
 */
package com.veltano.nativegab.biz.contact.inter;

import com.veltano.nativegab.base.IBaseView;
import com.veltano.nativegab.bean.CaseInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;

import java.util.List;

public interface ICollectCaseInfoContact {

    interface Model {

        void loadCaseInfo(String caseId, ResultCallBack<CaseInfoBean.TBean> callBack);
    }

    interface View extends IBaseView {

        void showUserHeader(String headerUrl);

        void showUserName(String name);

        void showCollectTitle(String title);

        void showStatus(String status);

        void showCollectedMoney(String money);

        /**
         * The target arrives as a String here, while ICashContact.View.showTargetMoney takes a
         * double.
         */
        void showTargeMoney(String targetMoney);

        void showReason(String reason);

        void showHelpCount(String count);

        void showCaseImage(List<CaseInfoBean.TBean.OrderFileVOListBean> imageList);

        void showSharedBtn(boolean b);

        void showRePublishBtn(boolean b);

        void showCollectBtn(boolean isShow);

        void showCollectType(String type);

        void showCaseContent(String content);

        String getCaseId();

        String caseTitle();

        String caseContent();

        String caseImageUrl();

        void showSharedBtnTxt(String s);

        String getType();
    }

    interface Presenter {

        void loadCaseInfo();

        void initPage();

        void sharedByWechat();

        void sharedByFriendsCircle();
    }

}
