/*
 * Wires MineFragment to its layout. The constructor looks up three display views and stores them
 * in the fragment's fields. It then looks up ten clickable views, keeps each in a private field,
 * and gives each a DebouncingOnClickListener that passes the tapped view to target.onClicked.
 * unbind() may run once after construction: it clears the fragment's fields, detaches every
 * listener and drops the kept views. A second call throws IllegalStateException because target is
 * then null. All thirteen ids must be in the source view, since the findRequired lookups throw
 * when an id is missing.
 */
package com.veltano.nativegab.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.CircleImageView;

/**
 * Binds MineFragment's header and text fields and sends each entry's click to onClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind treats null as the already-cleared marker.
   */
  private MineFragment target;

  /**
   * The ten view fields exist only so unbind() can reach the views again to detach their
   * listeners.
   */
  private View ivUserinfoEnterView;
  private View llCashView;
  private View llSharedView;
  private View llContactServiceView;
  private View llForHelpRecordView;
  private View llCerfitionView;
  private View llQuestionView;
  private View llCollectView;
  private View llFavProfileView;
  private View llHelpRecordView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredViewAsType also checks the class, so a view of another type under this id fails
    // here rather than later at use.
    target.civ_runteam_header = Utils.findRequiredViewAsType(source, R.id.civ_runteam_header, "field 'civ_runteam_header'", CircleImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    // Click-only ids get no field on the target; only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_userinfo_enter, "method 'onClicked'");
    ivUserinfoEnterView = view;
    // All ten listeners call the same onClicked(View), so that method must tell the entries apart
    // from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, not the source root.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onClicked'");
    llCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shared, "method 'onClicked'");
    llSharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onClicked'");
    llContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_for_help_record, "method 'onClicked'");
    llForHelpRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cerfition, "method 'onClicked'");
    llCerfitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question, "method 'onClicked'");
    llQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fav_profile, "method 'onClicked'");
    llFavProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_record, "method 'onClicked'");
    llHelpRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clears below still reach the fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these keeps the fragment from holding views of a layout that is being torn down.
    target.civ_runteam_header = null;
    target.tv_user_name = null;
    target.tv_phone_number = null;

    // The listeners capture target, so they are removed as well as forgotten.
    ivUserinfoEnterView.setOnClickListener(null);
    ivUserinfoEnterView = null;
    llCashView.setOnClickListener(null);
    llCashView = null;
    llSharedView.setOnClickListener(null);
    llSharedView = null;
    llContactServiceView.setOnClickListener(null);
    llContactServiceView = null;
    llForHelpRecordView.setOnClickListener(null);
    llForHelpRecordView = null;
    llCerfitionView.setOnClickListener(null);
    llCerfitionView = null;
    llQuestionView.setOnClickListener(null);
    llQuestionView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFavProfileView.setOnClickListener(null);
    llFavProfileView = null;
    llHelpRecordView.setOnClickListener(null);
    llHelpRecordView = null;
  }
}
