/*
 * Binds a MainActivity to its layout. Five bottom-bar icons and labels are looked up by id into
 * the activity's fields, and the three tab containers get debounced click listeners that forward
 * to onClicked. The containers are kept only so unbind can remove those listeners. unbind clears
 * everything once and fails on a second call.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View rlMainPageView;

  private View rlMinePageView;

  private View rlRunPageView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Looks ids up from the decor view, which covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivMainPage = Utils.findRequiredViewAsType(source, R.id.iv_main_page, "field 'ivMainPage'", ImageView.class);
    target.ivMinePage = Utils.findRequiredViewAsType(source, R.id.iv_mine_page, "field 'ivMinePage'", ImageView.class);
    target.tvMainPage = Utils.findRequiredViewAsType(source, R.id.tv_main_page, "field 'tvMainPage'", TextView.class);
    target.tvMinePage = Utils.findRequiredViewAsType(source, R.id.tv_mine_page, "field 'tvMinePage'", TextView.class);
    target.tv_run_page = Utils.findRequiredViewAsType(source, R.id.tv_run_page, "field 'tv_run_page'", TextView.class);
    // The tab containers are click sources only and have no activity field. onClicked switches on
    // their ids.
    view = Utils.findRequiredView(source, R.id.rl_main_page, "method 'onClicked'");
    rlMainPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_page, "method 'onClicked'");
    rlMinePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_run_page, "method 'onClicked'");
    rlRunPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran, and the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainPage = null;
    target.ivMinePage = null;
    target.tvMainPage = null;
    target.tvMinePage = null;
    target.tv_run_page = null;

    // Removing each listener drops the anonymous class that captures the activity.
    rlMainPageView.setOnClickListener(null);
    rlMainPageView = null;
    rlMinePageView.setOnClickListener(null);
    rlMinePageView = null;
    rlRunPageView.setOnClickListener(null);
    rlRunPageView = null;
  }
}
