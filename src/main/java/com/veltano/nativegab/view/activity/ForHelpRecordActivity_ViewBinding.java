/*
 * Binds the refresh layout, list and title of the help request record screen into the activity's
 * fields. It also sends back-icon taps to the activity's onClick and keeps that view so unbind can
 * detach its listener. unbind clears every bound field and throws if called a second time, so the
 * activity must not use the fields afterwards.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForHelpRecordActivity_ViewBinding implements Unbinder {
  private ForHelpRecordActivity target;

  private View ivBackLeftView;

  public ForHelpRecordActivity_ViewBinding(ForHelpRecordActivity target) {
    // Searching from the window's decor view needs the activity's layout to be set already, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForHelpRecordActivity_ViewBinding(final ForHelpRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type;
    // the quoted text names the field in that error.
    target.rv_news_more = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_news_more'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.current_refresh = Utils.findRequiredViewAsType(source, R.id.current_refresh, "field 'current_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClick'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForHelpRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_news_more = null;
    target.tv_title = null;
    target.current_refresh = null;

    // The listener is removed from the view as well as the reference dropped, so a later tap no
    // longer calls into the unbound activity.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
