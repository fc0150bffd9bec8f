/*
 * Binds BindTelPhoneActivity's views and click handlers against a root view, and releases them on
 * unbind. The constructor looks up each view by id and assigns the text and input fields on the
 * activity. It attaches debounced click listeners that all forward to the activity's single
 * onClicked method, which must tell the views apart by the clicked view's id. The five clicked
 * views are kept here so unbind can detach their listeners, and unbind may be called only once.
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

public class BindTelPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so its null check can reject a second call.
   */
  private BindTelPhoneActivity target;

  private View tvSendValidView;

  private View ivCheckboxView;

  private View ivBackLeftView;

  private View tvPatrolView;

  private View tvBindView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public BindTelPhoneActivity_ViewBinding(BindTelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindTelPhoneActivity_ViewBinding(final BindTelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The field name and the layout id differ: et_tel_phone receives the view whose id is
    // et_phone_number.
    target.et_tel_phone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_tel_phone'", EditText.class);
    target.et_valid_code = Utils.findRequiredViewAsType(source, R.id.et_valid_code, "field 'et_valid_code'", EditText.class);
    // Each required lookup throws an exception naming the quoted field or method if the id is
    // absent, so a layout missing any of these views stops binding here.
    view = Utils.findRequiredView(source, R.id.tv_send_valid, "field 'tv_send_valid' and method 'onClicked'");
    target.tv_send_valid = Utils.castView(view, R.id.tv_send_valid, "field 'tv_send_valid'", TextView.class);
    tvSendValidView = view;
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
    // The back, patrol and bind views get no activity field; they are kept here only so their
    // listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_patrol, "method 'onClicked'");
    tvPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClicked'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindTelPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_tel_phone = null;
    target.et_valid_code = null;
    target.tv_send_valid = null;
    target.iv_checkbox = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity, so the
    // views no longer keep it reachable after unbind.
    tvSendValidView.setOnClickListener(null);
    tvSendValidView = null;
    ivCheckboxView.setOnClickListener(null);
    ivCheckboxView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    tvPatrolView.setOnClickListener(null);
    tvPatrolView = null;
    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
