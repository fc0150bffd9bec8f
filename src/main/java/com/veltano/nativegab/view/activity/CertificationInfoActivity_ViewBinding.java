/*
 * Binds the certification info screen's views into the activity's fields and sends taps on the
 * recertify text and the back arrow to CertificationInfoActivity.onClicked. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * root it is given. unbind reverses the work: it clears the target's view fields and detaches both
 * click listeners, and it may run only once per binding.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class CertificationInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to spot a second
   * call.
   */
  private CertificationInfoActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the view itself also lives in the
   * target's tv_recertification field.
   */
  private View tvRecertificationView;

  /**
   * The back arrow is a click source only, so no field on the target holds it and this reference
   * is the only one unbind can use.
   */
  private View ivBackLeftView;

  public CertificationInfoActivity_ViewBinding(CertificationInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationInfoActivity_ViewBinding(final CertificationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class, naming the field in the message, so a layout edit that drops or retypes one
    // of these views fails at bind time.
    target.iv_certification_static_icon = Utils.findRequiredViewAsType(source, R.id.iv_certification_static_icon, "field 'iv_certification_static_icon'", ImageView.class);
    target.tv_certification_status = Utils.findRequiredViewAsType(source, R.id.tv_certification_status, "field 'tv_certification_status'", TextView.class);
    target.tv_certification_tip_msg = Utils.findRequiredViewAsType(source, R.id.tv_certification_tip_msg, "field 'tv_certification_tip_msg'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_id_card_no = Utils.findRequiredViewAsType(source, R.id.tv_id_card_no, "field 'tv_id_card_no'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank_card_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_no, "field 'tv_bank_card_no'", TextView.class);
    target.tv_error_msg = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tv_error_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recertification, "field 'tv_recertification' and method 'onClicked'");
    target.tv_recertification = Utils.castView(view, R.id.tv_recertification, "field 'tv_recertification'", TextView.class);
    tvRecertificationView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives before the previous click
    // has been re-enabled, so a double tap runs onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationInfoActivity target = this.target;
    // Because target is nulled right after this check, a repeated unbind throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_certification_static_icon = null;
    target.tv_certification_status = null;
    target.tv_certification_tip_msg = null;
    target.tv_user_name = null;
    target.tv_id_card_no = null;
    target.tv_bank_name = null;
    target.tv_bank_card_no = null;
    target.tv_error_msg = null;
    target.tv_recertification = null;
    target.tv_title = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the activity.
    tvRecertificationView.setOnClickListener(null);
    tvRecertificationView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
