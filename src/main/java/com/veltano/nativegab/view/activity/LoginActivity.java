/*
 * Runs login by phone number and verification code, with further taps for WeChat login,
 * registration and two UserPatrolActivity screens. Taps are passed to LoginPresenter, and the
 * screen exposes its inputs through getTelNumber, getValidCode and isChecked. The presenter can
 * set button states, the phone text and the countdown through this class's view methods. The code
 * button's countdown runs in CountDownUtil, which reports back through onTick and onFinish. On a
 * successful login the user bean and token are stored, and the screen finishes into either the
 * main screen or phone binding.
 */
package com.veltano.nativegab.view.activity;

import android.content.Intent;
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
import com.veltano.nativegab.biz.contact.impl.presenter.LoginPresenter;
import com.veltano.nativegab.biz.contact.inter.ILoginContact;
import com.veltano.nativegab.util.CountDownUtil;
import com.veltano.nativegab.util.PhoneNumberInputWatcher;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.umeng.socialize.UMShareAPI;

public class LoginActivity extends BaseActivity implements ILoginContact.View, CountDownListener {
  @BindView(R.id.et_phone_number)
  EditText et_phone_number;
  @BindView(R.id.et_valid_code)
  EditText et_valid_code;
  @BindView(R.id.tv_get_validcode)
  TextView tv_get_validcode;
  @BindView(R.id.tv_login_btn)
  TextView tv_login_btn;
  @BindView(R.id.iv_checkbox)
  ImageView iv_checkbox;

  private LoginPresenter mLoginPresenter;
  @Override
  protected void initView() {
    // The presenter is stored both in the inherited presenter field and in mLoginPresenter, which
    // the click handlers use; it receives this activity through its constructor and again through
    // attachView.
    presenter = mLoginPresenter = new LoginPresenter(this);
    mLoginPresenter.attachView(this);
  }

  @Override
  protected void initData() {
    ButterKnife.bind(this);
  }

  @Override
  protected void initListener() {
    et_phone_number.addTextChangedListener(new PhoneNumberInputWatcher(this));
  }

  @Override
  protected void requestData() {

  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_login;
  }

  @OnClick({R.id.tv_patrol_user, R.id.tv_patrol_scret, R.id.iv_back_left,
      R.id.iv_btn_wechat, R.id.tv_get_validcode, R.id.tv_register, R.id.tv_login_btn, R.id.iv_checkbox})
  public void onClicked(View view) {
    // A new bundle is made on every tap, but only the two UserPatrolActivity cases fill it, with
    // type 2 or 3.
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      case R.id.tv_patrol_user:
        bundle.putInt("type",2);
        startActivity(UserPatrolActivity.class, bundle);
        break;
      case R.id.tv_patrol_scret:
        bundle.putInt("type",3);
        startActivity(UserPatrolActivity.class, bundle);
        break;
      case R.id.iv_checkbox:
        // The checkbox state lives only in the view's selected flag, which isChecked reads back.
        view.setSelected(!view.isSelected());
        break;
      case R.id.tv_get_validcode:
        mLoginPresenter.sendValideCode();
        break;
      case R.id.tv_login_btn:
        mLoginPresenter.login();
        break;
      case R.id.tv_register:
        startActivity(RegisterActivity.class);
        // Login is finished when moving to registration, so going back from there does not return
        // to this screen.
        finish();
        break;
      case R.id.iv_back_left:
        finish();
        break;
      case R.id.iv_btn_wechat:
        mLoginPresenter.wechatLogin();
        break;
      default:
        break;
    }
  }

  @Override
  public void setTelNumber(String telNumber, int selection) {
    et_phone_number.setText(telNumber);
    // The cursor is placed at the given index after setText; the index must lie within the new
    // text, or setSelection throws IndexOutOfBoundsException.
    et_phone_number.setSelection(selection);
  }

  @Override
  public String getTelNumber() {
    // Every space is removed, inner ones too, so "123 4567 8901" is returned as "12345678901".
    return et_phone_number.getText().toString().trim().replace(" ", "");
  }

  @Override
  public void setValidCode(String validCode) {
    et_valid_code.setText(validCode);
  }

  @Override
  public String getValidCode() {
    return et_valid_code.getText().toString().trim();
  }

  @Override
  public void validBtnStatus(boolean isEnable) {
    tv_get_validcode.setEnabled(isEnable);
  }

  @Override
  public void loginBtnStatus(boolean isEnable) {
    // The selected and enabled flags are always set together, so the button's look and whether it
    // accepts taps stay in step.
    tv_login_btn.setSelected(isEnable);
    tv_login_btn.setEnabled(isEnable);
  }

  @Override
  public void loginSussce(LoginBean.TBean tBean) {
    // The user bean is stored on the application before either next screen is started.
    GABApplication.getInstance().setmUserBean(tBean);
    // The token is saved in both branches: the phone binding request is sent with it.
    SettingCacheUtil.getInstance().saveToken(tBean.getToken());
    if (tBean.isBindingPhone()){
      // The ticket is saved only when a phone is already bound. Otherwise it goes unsaved in the
      // bundle to BindTelPhoneActivity.
      SettingCacheUtil.getInstance().saveTicket(tBean.getTicket());
      startActivity(MainActivity.class);
      // Both branches finish this screen, so it is not left on the back stack behind the next one.
      finish();
    }else {
      Bundle bundle = new Bundle();
      // The bundle carries binding and certification status, ticket and token to
      // BindTelPhoneActivity.
      bundle.putBoolean("bindingPhone",tBean.isBindingPhone());
      bundle.putBoolean("certificationStatus",tBean.isCertificationStatus());
      bundle.putString("ticket",tBean.getTicket());
      bundle.putString("token",tBean.getToken());
      startActivity(BindTelPhoneActivity.class,bundle);
      finish();
    }
  }

  @Override
  public void bindPhone(String phone, String validCode) {

  }

  @Override
  public void startCalcTime() {
    // This activity is the listener, so the countdown's ticks and its end arrive in onTick and
    // onFinish below.
    CountDownUtil.getInstance().startValidCodeCount(this);
  }

  @Override
  public void reSetCalcTime() {
    tv_get_validcode.setText("发送验证码");
    // Restores the sending text, re-enables the code button and cancels any running count, whether
    // it is reached from onFinish or called directly.
    validBtnStatus(true);
    CountDownUtil.getInstance().cancelCount();
  }

  @Override
  public boolean isChecked() {
    return iv_checkbox.isSelected();
  }

  @Override
  public void onTick(long secondsUntilFinished) {
    // For example, 42 seconds left is shown as "42 s".
    tv_get_validcode.setText(String.format("%s s", secondsUntilFinished));
  }

  @Override
  public void onFinish() {
    // When the count ends, the code button gets its sending text back and can be tapped again.
    reSetCalcTime();
  }
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is also passed to the Umeng share API, which needs these results to
    // complete authorizations it started from this screen.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }
}
