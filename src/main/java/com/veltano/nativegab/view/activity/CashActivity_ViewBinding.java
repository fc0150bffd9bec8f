/*
 * Binds CashActivity's six text views from a root view and wires the back arrow and withdraw
 * button to the activity's onClicked through debounced listeners. Both clicked views are held here
 * so unbind can detach their listeners. unbind also clears the activity's fields and may run only
 * once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View tvCashBtnView;

  private View ivBackLeftView;

  public CashActivity_ViewBinding(CashActivity target) {
    // Looks views up under the window's decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    target.tv_target_money = Utils.findRequiredViewAsType(source, R.id.tv_target_money, "field 'tv_target_money'", TextView.class);
    target.tv_collected_money = Utils.findRequiredViewAsType(source, R.id.tv_collected_money, "field 'tv_collected_money'", TextView.class);
    target.tv_can_get_money = Utils.findRequiredViewAsType(source, R.id.tv_can_get_money, "field 'tv_can_get_money'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvcash_status = Utils.findRequiredViewAsType(source, R.id.tvcash_status, "field 'tvcash_status'", TextView.class);
    // tv_cash_btn is both a field and a click source, so it is found once, cast to TextView, and
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_cash_btn, "field 'tv_cash_btn' and method 'onClicked'");
    target.tv_cash_btn = Utils.castView(view, R.id.tv_cash_btn, "field 'tv_cash_btn'", TextView.class);
    tvCashBtnView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread has
    // processed the previous one, which stops a quick double tap from starting BankInfoActivity
    // twice.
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
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_target_money = null;
    target.tv_collected_money = null;
    target.tv_can_get_money = null;
    target.tv_title = null;
    target.tvcash_status = null;
    target.tv_cash_btn = null;

    tvCashBtnView.setOnClickListener(null);
    tvCashBtnView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
