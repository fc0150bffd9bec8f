/*
 * Wires a LoginActivity to its layout. The constructor looks up five views by id and stores them
 * in the activity's fields. It also puts a debounced click listener on eight views, and each
 * listener forwards to the activity's single onClicked(View) handler, which tells them apart by
 * the view passed in. The eight clickable views are kept here so that unbind can remove their
 * listeners. unbind may run only once, after the constructor, and it clears both the activity's
 * fields and the listeners.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so a null value means the bindings were already
   * cleared.
   */
  private LoginActivity target;

  private View tvGetValidcodeView;

  private View tvLoginBtnView;

  private View ivCheckboxView;

  private View ivBackLeftView;

  private View ivBtnWechatView;

  private View tvRegisterView;

  private View tvPatrolUserView;

  private View tvPatrolScretView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole content of
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_valid_code = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'et_valid_code'", EditText.class);
    // This view is both a field and a click source, so it is fetched once untyped and then cast.
    // The description string appears in the exception thrown when the id is missing or the view
    // has another type.
    view = Utils.findRequiredView(source, R.id.tv_get_validcode, "field 'tv_get_validcode' and method 'onClicked'");
    target.tv_get_validcode = Utils.castView(view, R.id.tv_get_validcode, "field 'tv_get_validcode'", TextView.class);
    tvGetValidcodeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on, so
    // rapid taps on this or another bound view reach onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tv_login_btn' and method 'onClicked'");
    target.tv_login_btn = Utils.castView(view, R.id.tv_login_btn, "field 'tv_login_btn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'iv_checkbox' and method 'onClicked'");
    target.iv_checkbox = Utils.castView(view, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
    ivCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // From here on the views are click sources only and have no activity field. The reference is
    // kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_wechat, "method 'onClicked'");
    ivBtnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patrol_user, "method 'onClicked'");
    tvPatrolUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patrol_scret, "method 'onClicked'");
    tvPatrolScretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call fails here instead of calling setOnClickListener on listener views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity holding no references to its views.
    target.et_phone_number = null;
    target.et_valid_code = null;
    target.tv_get_validcode = null;
    target.tv_login_btn = null;
    target.iv_checkbox = null;

    // Each listener is an anonymous class that captures the activity, so removing it breaks the
    // view-to-activity reference.
    tvGetValidcodeView.setOnClickListener(null);
    tvGetValidcodeView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    ivCheckboxView.setOnClickListener(null);
    ivCheckboxView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    ivBtnWechatView.setOnClickListener(null);
    ivBtnWechatView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvPatrolUserView.setOnClickListener(null);
    tvPatrolUserView = null;
    tvPatrolScretView.setOnClickListener(null);
    tvPatrolScretView = null;
  }
}
