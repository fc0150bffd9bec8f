/*
 * Phone-binding screen. The user enters a number and a verification code, ticks an agreement box,
 * and asks for a code or for the bind. The presenter reads the inputs and the box state back
 * through the View getters, and drives the send button through validBtnStatus, startCalcTime and
 * reSetCalcTime. The activity is the CountDownListener, so each tick relabels the send button and
 * the finish resets it. On success it stores a fresh user bean and the token and ticket, then
 * opens MainActivity.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.GABApplication;
import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.biz.callback.CountDownListener;
import com.veltano.nativegab.biz.contact.impl.presenter.BindTelphonePresenter;
import com.veltano.nativegab.biz.contact.inter.IBindTelPhoneContact;
import com.veltano.nativegab.util.CountDownUtil;
import com.veltano.nativegab.util.SettingCacheUtil;

/**
 * ===============================================
 * 描    述: 绑定手机号V
 * ===============================================
 */

public class BindTelPhoneActivity extends BaseActivity implements IBindTelPhoneContact.View,CountDownListener{

    /**
     * 手机号码
     */
    @BindView(R.id.et_phone_number)
    EditText et_tel_phone;

    /**
     * 验证码
     */
    @BindView(R.id.et_valid_code)
    EditText et_valid_code;

    /**
     * 发送验证码
     */
    @BindView(R.id.tv_send_valid)
    TextView tv_send_valid;

    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * 钩子
     */
    @BindView(R.id.iv_checkbox)
    ImageView iv_checkbox;

    /**
     * 数据
     */
    private boolean certificationStatus = false;                // 认证状态，false-未认证  true 已经认证
    /**
     * Copied from the intent extras and saved in bindSussce. They stay null when there are no
     * extras.
     */
    private String ticket;
    private String token;

    /**
     * Presenter
     */
    private BindTelphonePresenter bindTelphonePresenter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bind_telphone;
    }

    @Override
    protected void initView() {
        setTitle("绑定手机号码",tv_title);

        initPresenter();

    }

    private void initPresenter() {
        // The activity is both the presenter's constructor argument and its attached view.
        bindTelphonePresenter = new BindTelphonePresenter(this);
        bindTelphonePresenter.attachView(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            // Bundle.getBoolean returns false when the extra is missing.
            certificationStatus = bundle.getBoolean("certificationStatus");
            ticket = bundle.getString("ticket");
            token = bundle.getString("token");
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_back_left,R.id.iv_checkbox,R.id.tv_bind,R.id.tv_send_valid,R.id.tv_patrol})
    public void onClicked(View view){
        switch (view.getId()){
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tv_send_valid:
                // 发送验证码
                bindTelphonePresenter.sendValideCode();
                break;
            case R.id.tv_bind:
                // 绑定手机号码
                bindTelphonePresenter.bindTelPhone();
                break;
            case R.id.iv_checkbox:
                // The agreement's state lives only in the ImageView's selected flag, which
                // isSelectPatrol reads back.
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_patrol:
                Bundle bundle = new Bundle();
                // Sends the value 2 under "type" to UserPatrolActivity.
                bundle.putInt("type",2);
                startActivity(UserPatrolActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTelNumber() {
        return et_tel_phone.getText().toString();
    }

    @Override
    public String getValidCode() {
        return et_valid_code.getText().toString();
    }

    @Override
    public void validBtnStatus(boolean isEnable) {
        tv_send_valid.setEnabled(isEnable);
    }

    @Override
    public void bindSussce() {

        // The user bean is built new from the extras saved in initData, with bindingPhone set to
        // true.
        LoginBean.TBean bean = new LoginBean.TBean();
        bean.setBindingPhone(true);
        bean.setCertificationStatus(certificationStatus);
        bean.setTicket(ticket);
        bean.setToken(token);
        GABApplication.getInstance().setmUserBean(bean);
        // Persists the token and ticket so that later SettingCacheUtil reads return them. Null
        // values are passed on as they are.
        SettingCacheUtil.getInstance().saveToken(token);
        SettingCacheUtil.getInstance().saveTicket(ticket);
        // 跳转到首页
        startActivity(MainActivity.class);
        // Finishing after the start keeps this screen out of the back stack.
        finish();
    }

    @Override
    public boolean isSelectPatrol() {
        return iv_checkbox.isSelected();
    }

    @Override
    public void startCalcTime() {
        // Passes this activity as the countdown listener, so onTick and onFinish below receive its
        // updates.
        CountDownUtil.getInstance().startValidCodeCount(this);
    }

    @Override
    public void reSetCalcTime() {
        // Restores the label, re-enables the button and cancels the shared countdown. The same
        // steps run when the countdown finishes on its own.
        tv_send_valid.setText("发送验证码");
        validBtnStatus(true);
        CountDownUtil.getInstance().cancelCount();
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        // Shows the seconds left. For example, 42 becomes "42 s".
        tv_send_valid.setText(String.format("%s s", secondsUntilFinished));
    }

    @Override
    public void onFinish() {
        reSetCalcTime();
    }
}
