/*
 * Binds the title text and update list of CollectDynamicActivity and sends back-arrow taps to its
 * onClicked through a debouncing listener. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class CollectDynamicActivity_ViewBinding implements Unbinder {
  private CollectDynamicActivity target;

  /**
   * Kept only so unbind can detach the back arrow's listener, since the arrow has no field on the
   * target.
   */
  private View ivBackLeftView;

  public CollectDynamicActivity_ViewBinding(CollectDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectDynamicActivity_ViewBinding(final CollectDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing or belongs to a view of another class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_collect_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_collect_dynamic, "field 'rv_collect_dynamic'", RecyclerView.class);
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
    CollectDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_collect_dynamic = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
