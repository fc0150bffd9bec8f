/*
 * Binds BigImageLookActivity with ButterKnife. It looks up the HackyViewPager into the view_pager
 * field and routes debounced clicks on the back view to onClicked. unbind clears both and can be
 * called only once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.widgets.HackyViewPager;

public class BigImageLookActivity_ViewBinding implements Unbinder {
  private BigImageLookActivity target;

  private View ivBackLeftView;

  @UiThread
  public BigImageLookActivity_ViewBinding(BigImageLookActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BigImageLookActivity_ViewBinding(final BigImageLookActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a HackyViewPager.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClicked takes no arguments.
        target.onClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigImageLookActivity target = this.target;
    // A second unbind throws. The target reference is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
