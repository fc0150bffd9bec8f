/*
 * Wires PublishCollectActivity's views: each bound field is found by id in the source view and
 * cast to its declared type, and the eight clickable views get listeners that all forward to
 * onClicked(View). References to those clickable views are kept so unbind can detach the listeners
 * and clear every field, after which the binding cannot be used again.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class PublishCollectActivity_ViewBinding implements Unbinder {
  private PublishCollectActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the seven view fields below serve the
   * same purpose.
   */
  private View tvHelpTypeView;

  private View ivCheckboxView;

  private View tvCommitView;

  private View ivHelpTypeView;

  private View ivBackLeftView;

  private View tvUserPatrolView;

  private View tvPublishPatrolView;

  private View tvSecrtsPatrolView;

  public PublishCollectActivity_ViewBinding(PublishCollectActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishCollectActivity_ViewBinding(final PublishCollectActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A required view: ButterKnife throws if the id is missing, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_help_type, "field 'tv_help_type' and method 'onClicked'");
    target.tv_help_type = Utils.castView(view, R.id.tv_help_type, "field 'tv_help_type'", TextView.class);
    tvHelpTypeView = view;
    // The debouncing listener drops a click that comes right after another one before it has been
    // handled, so one quick double tap reaches onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.et_collect_money = Utils.findRequiredViewAsType(source, R.id.et_collect_money, "field 'et_collect_money'", EditText.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_explan = Utils.findRequiredViewAsType(source, R.id.et_explan, "field 'et_explan'", EditText.class);
    target.et_invitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'et_invitecode'", EditText.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'iv_checkbox' and method 'onClicked'");
    target.iv_checkbox = Utils.castView(view, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
    ivCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The commit, help-type icon, back and link views have no field; they are looked up only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_help_type, "method 'onClicked'");
    ivHelpTypeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_user_patrol, "method 'onClicked'");
    tvUserPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_patrol, "method 'onClicked'");
    tvPublishPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secrts_patrol, "method 'onClicked'");
    tvSecrtsPatrolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCollectActivity target = this.target;
    // A second unbind fails here instead of acting on fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer hold the views.
    target.tv_title = null;
    target.tv_help_type = null;
    target.et_collect_money = null;
    target.et_title = null;
    target.et_explan = null;
    target.et_invitecode = null;
    target.rv_photo = null;
    target.iv_checkbox = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity reachable through the views.
    tvHelpTypeView.setOnClickListener(null);
    tvHelpTypeView = null;
    ivCheckboxView.setOnClickListener(null);
    ivCheckboxView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivHelpTypeView.setOnClickListener(null);
    ivHelpTypeView = null;
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    tvUserPatrolView.setOnClickListener(null);
    tvUserPatrolView = null;
    tvPublishPatrolView.setOnClickListener(null);
    tvPublishPatrolView = null;
    tvSecrtsPatrolView.setOnClickListener(null);
    tvSecrtsPatrolView = null;
  }
}
