/*
 * Binds BankInfoActivity with ButterKnife. The constructor finds three TextViews under the source
 * view and writes them into the activity's fields. It gives the cash and back views debouncing
 * click listeners that call onClicked. unbind undoes all of this and can be called only once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class BankInfoActivity_ViewBinding implements Unbinder {
  private BankInfoActivity target;

  private View tvCashBtnView;

  private View ivBackLeftView;

  @UiThread
  public BankInfoActivity_ViewBinding(BankInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankInfoActivity_ViewBinding(final BankInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView. The quoted description is used in
    // that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_cashout_money = Utils.findRequiredViewAsType(source, R.id.tv_cashout_money, "field 'tv_cashout_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "method 'onClicked'");
    tvCashBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one, so a quick
    // double tap on cash-out gives a single onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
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
  @CallSuper
  public void unbind() {
    BankInfoActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields so that this binding no
    // longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_bank_name = null;
    target.tv_cashout_money = null;

    // Removing the listeners stops the retained views from calling into the activity.
    tvCashBtnView.setOnClickListener(null);
    tvCashBtnView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
