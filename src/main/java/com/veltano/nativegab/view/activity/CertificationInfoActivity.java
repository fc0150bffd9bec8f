/*
 * Shows the user's certification status and submitted identity and bank details; all text and the
 * status icon are set only through the ICertificationInfoContact.View callbacks. The activity
 * binds its views, creates a CertificationInfoPresenter and attaches itself as that presenter's
 * view, then asks it to load the certification message, whose results arrive through the show
 * methods. The back button closes the screen and the recertification button opens the
 * certification form.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.contact.impl.presenter.CertificationInfoPresenter;
import com.veltano.nativegab.biz.contact.inter.ICertificationInfoContact;

/**
 * ===============================================
 * 描    述:认证信息(认证状态)界面
 * ===============================================
 */
public class CertificationInfoActivity extends BaseActivity implements ICertificationInfoContact.View {

    /**
     * These fields stay null until ButterKnife.bind runs in initData.
     */
    @BindView(R.id.iv_certification_static_icon)
    ImageView iv_certification_static_icon;
    @BindView(R.id.tv_certification_status)
    TextView tv_certification_status;
    @BindView(R.id.tv_certification_tip_msg)
    TextView tv_certification_tip_msg;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_id_card_no)
    TextView tv_id_card_no;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_bank_card_no)
    TextView tv_bank_card_no;
    @BindView(R.id.tv_error_msg)
    TextView tv_error_msg;
    @BindView(R.id.tv_recertification)
    TextView tv_recertification;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private CertificationInfoPresenter certificationInfoPresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_certification_info;
    }

    @Override
    protected void initData() {
        // Must run before initView, which reads tv_title.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setTitle("认证信息", tv_title);

        certificationInfoPresenter = new CertificationInfoPresenter();
        // Attached here so the presenter has a view to call back when requestData triggers
        // loadCertificationMsg.
        certificationInfoPresenter.attachView(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {
        // Runs on every resume, so the status is fresh after returning from recertification.
        certificationInfoPresenter.loadCertificationMsg();
    }

    @OnClick({R.id.tv_recertification, R.id.iv_back_left})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_recertification://重新认证
                // Opens the form without calling finish, so this screen stays underneath and is
                // shown again on return.
                startActivity(CertificationActivity.class);
                break;
        }
    }

    @Override
    public void showUserRealName(String name) {
        tv_user_name.setText(name);
    }

    @Override
    public void showBankName(String name) {
        tv_bank_name.setText(name);
    }

    @Override
    public void showIdCardNo(String no) {
        tv_id_card_no.setText(no);
    }

    @Override
    public void showBankCardNo(String no) {
        tv_bank_card_no.setText(no);
    }

    @Override
    public void showStatusIcon(int res) {
        // Takes a drawable resource id, not a bitmap.
        iv_certification_static_icon.setImageResource(res);
    }

    @Override
    public void showStatusTip(String status) {
        tv_certification_status.setText(status);
    }

    @Override
    public void showStatusMsg(String msg) {
        tv_certification_tip_msg.setText(msg);
    }

    @Override
    public void showCertificationErrorMsg(String msg) {
        tv_error_msg.setText(msg);
    }

    @Override
    public void showReCerfiticationBtn(boolean b) {
        // 仅审核驳回时显示重新认证按钮
        tv_recertification.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
