/*
 * Loads the user's identity certification record and renders it. It shows the name, the masked ID
 * number, the bank name and the masked card number, then a status-specific icon, title, message
 * and re-certify button. The status string decides the state, and only the three codes in the
 * switch change the status widgets.
 */
package com.veltano.nativegab.biz.contact.impl.presenter;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BasePresenter;
import com.veltano.nativegab.bean.CertificationInfoBean;
import com.veltano.nativegab.biz.callback.ResultCallBack;
import com.veltano.nativegab.biz.contact.impl.model.CertificationInfoModel;
import com.veltano.nativegab.biz.contact.inter.ICertificationInfoContact;
import com.veltano.nativegab.util.MyUtils;

public class CertificationInfoPresenter extends BasePresenter<ICertificationInfoContact.View> implements ICertificationInfoContact.Presenter {
    private CertificationInfoModel certificationInfoModel;

    public CertificationInfoPresenter() {
        certificationInfoModel = new CertificationInfoModel();
    }

    @Override
    public void loadCertificationMsg() {
        mvpView.showLoading();

        certificationInfoModel.loadCertificationMsg(new ResultCallBack<CertificationInfoBean.TBean>() {
            @Override
            public void onComplete() {
                mvpView.hideLoading();
            }

            @Override
            public void onSussce(CertificationInfoBean.TBean result) {
                // With no record, the view is left as it was, apart from the loading indicator
                // already cleared in onComplete.
                if(result == null)
                    return;
                String status = result.getStatus();

                mvpView.showUserRealName(result.getName());
                mvpView.showIdCardNo(MyUtils.getNumberWithStar(result.getIdentity()));
                mvpView.showBankName(result.getBank());
                mvpView.showBankCardNo(MyUtils.getNumberWithStar(result.getBankCard()));

                // A status other than 20, 30 or 40 matches no case, so the status icon, texts and
                // button stay as they were while the identity fields above are already filled.
                switch (status) {
//                    认证状态：20 已提交/审核中  30 审核通过  40 审核驳回
                    case "20":
                        mvpView.showStatusIcon(R.mipmap.certificationing);
                        mvpView.showStatusTip("待审核");
                        mvpView.showStatusMsg("你的个人认证信息已上传，请等待平台审核");
                        mvpView.showReCerfiticationBtn(false);
                        // Clearing the error text for non-rejected states stops an earlier
                        // rejection reason from lingering after a reload.
                        mvpView.showCertificationErrorMsg("");
                        break;
                    case "30":
                        mvpView.showStatusIcon(R.mipmap.certification_sussce);
                        mvpView.showStatusTip("审核完成");
                        mvpView.showStatusMsg("恭喜您,已完成认证");
                        mvpView.showReCerfiticationBtn(false);
                        mvpView.showCertificationErrorMsg("");
                        break;
                    case "40":
                        mvpView.showStatusIcon(R.mipmap.certification_failed);
                        mvpView.showStatusTip("认证失败");
                        mvpView.showStatusMsg("你的个人认证信息审核不通过," + result.getRemarks());
                        // Only a rejection (40) offers re-certification. Its server remarks appear
                        // both appended to the status message and as the separate error text.
                        mvpView.showReCerfiticationBtn(true);
                        mvpView.showCertificationErrorMsg(result.getRemarks());
                        break;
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
