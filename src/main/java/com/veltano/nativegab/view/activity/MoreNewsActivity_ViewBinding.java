/*
 * Binds MoreNewsActivity's list, title and refresh layout by id and sends the back arrow's clicks,
 * debounced, to onClick. unbind releases them once and fails if called again.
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

public class MoreNewsActivity_ViewBinding implements Unbinder {
  private MoreNewsActivity target;

  private View ivBackLeftView;

  public MoreNewsActivity_ViewBinding(MoreNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreNewsActivity_ViewBinding(final MoreNewsActivity target, View source) {
    this.target = target;

    View view;
    target.rv_news_more = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_news_more'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.current_refresh = Utils.findRequiredViewAsType(source, R.id.current_refresh, "field 'current_refresh'", SmartRefreshLayout.class);
    // Only the back arrow gets a listener. Its view is kept so unbind can detach it.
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
    MoreNewsActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_news_more = null;
    target.tv_title = null;
    target.current_refresh = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
