/*
 * Connects CollectCaseInfoActivity's fifteen view fields to views in its layout and sends taps on
 * the collect, share, republish and back controls to the activity's onClicked. All lookups happen
 * once in the constructor, against the activity's decor view unless another root is given. unbind
 * clears every field and listener and can run only once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.CircleImageView;

public class CollectCaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private CollectCaseInfoActivity target;

  /**
   * The four click sources are kept apart from the target's fields so their listeners can be
   * removed in unbind; the back arrow has no matching field at all.
   */
  private View tvCollectBtnView;

  private View ivBackLeftView;

  private View tvRepublishBtnView;

  private View tvSharedBtnView;

  public CollectCaseInfoActivity_ViewBinding(CollectCaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectCaseInfoActivity_ViewBinding(final CollectCaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another class, naming the
    // field in the message, so a layout change that breaks a binding fails as soon as the activity
    // binds.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.civ_user_header = Utils.findRequiredViewAsType(source, R.id.civ_user_header, "field 'civ_user_header'", CircleImageView.class);
    target.tv_collect_name = Utils.findRequiredViewAsType(source, R.id.tv_collect_name, "field 'tv_collect_name'", TextView.class);
    target.tv_collect_type = Utils.findRequiredViewAsType(source, R.id.tv_collect_type, "field 'tv_collect_type'", TextView.class);
    target.tv_collect_title = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'tv_collect_title'", TextView.class);
    target.tv_target_money = Utils.findRequiredViewAsType(source, R.id.tv_target_money, "field 'tv_target_money'", TextView.class);
    target.tv_collected_money = Utils.findRequiredViewAsType(source, R.id.tv_collected_money, "field 'tv_collected_money'", TextView.class);
    target.tv_help_count = Utils.findRequiredViewAsType(source, R.id.tv_help_count, "field 'tv_help_count'", TextView.class);
    target.tv_case_content = Utils.findRequiredViewAsType(source, R.id.tv_case_content, "field 'tv_case_content'", TextView.class);
    target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", RecyclerView.class);
    // For a view that is both a field and a click source, the view is found once, cast for the
    // field, remembered for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_collect_btn, "field 'tv_collect_btn' and method 'onClicked'");
    target.tv_collect_btn = Utils.castView(view, R.id.tv_collect_btn, "field 'tv_collect_btn'", TextView.class);
    tvCollectBtnView = view;
    // The debouncing listener drops a tap arriving before the previous click has been re-enabled,
    // so a fast double tap does not, for example, open the share dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shared_btn, "field 'tv_shared_btn' and method 'onClicked'");
    target.tv_shared_btn = Utils.castView(view, R.id.tv_shared_btn, "field 'tv_shared_btn'", TextView.class);
    tvSharedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_republish_btn, "field 'tv_republish_btn' and method 'onClicked'");
    target.tv_republish_btn = Utils.castView(view, R.id.tv_republish_btn, "field 'tv_republish_btn'", TextView.class);
    tvRepublishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The back arrow gets a click binding only, with no field on the target.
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
    CollectCaseInfoActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners drops the references from the binding and
    // the views back to the activity once it is torn down.
    target.tv_title = null;
    target.civ_user_header = null;
    target.tv_collect_name = null;
    target.tv_collect_type = null;
    target.tv_collect_title = null;
    target.tv_target_money = null;
    target.tv_collected_money = null;
    target.tv_help_count = null;
    target.tv_case_content = null;
    target.rv_photos = null;
    target.tv_collect_btn = null;
    target.tv_shared_btn = null;
    target.tv_remark = null;
    target.ll_btn = null;
    target.tv_republish_btn = null;

    tvCollectBtnView.setOnClickListener(null);
    tvCollectBtnView = null;
    tvSharedBtnView.setOnClickListener(null);
    tvSharedBtnView = null;
    tvRepublishBtnView.setOnClickListener(null);
    tvRepublishBtnView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
