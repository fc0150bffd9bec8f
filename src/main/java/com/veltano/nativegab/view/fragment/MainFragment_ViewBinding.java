/*
 * Connects MainFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields and attaches click listeners that forward to onClicked, and unbind
 * undoes all of it. Besides the fragment, the binding keeps its own references to the eight
 * clickable views, so unbind can detach their listeners after the fragment fields are nulled.
 * Every lookup uses the required variants, which throw with the given description when an id is
 * missing from the layout or the view has a different type.
 */
package com.veltano.nativegab.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which marks the bindings as cleared.
   */
  private MainFragment target;

  private View ivbAdviserView;
  private View ivbAdviceView;
  private View tvCollectJustnowView;
  private View tvMoreNewsView;
  private View llFreeServiceView;
  private View llQuicklyView;
  private View llServiceView;
  private View llContactPhoneView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Views that only fill a field are looked up and cast in a single step.
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_case_title = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'tv_case_title'", TextView.class);
    target.rv_collect_case = Utils.findRequiredViewAsType(source, R.id.rv_collect_case, "field 'rv_collect_case'", RecyclerView.class);
    target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    target.current_refresh = Utils.findRequiredViewAsType(source, R.id.current_refresh, "field 'current_refresh'", SmartRefreshLayout.class);
    target.tv_help_person_count = Utils.findRequiredViewAsType(source, R.id.tv_help_person_count, "field 'tv_help_person_count'", TextView.class);
    target.tv_help_regest_count = Utils.findRequiredViewAsType(source, R.id.tv_help_regest_count, "field 'tv_help_regest_count'", TextView.class);
    target.tv_help_collect_money = Utils.findRequiredViewAsType(source, R.id.tv_help_collect_money, "field 'tv_help_collect_money'", TextView.class);
    target.tv_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'tv_contact_number'", TextView.class);
    // This variable is reused for each clickable view in turn, so each value is saved in its own
    // field before the next lookup overwrites it.
    View view;
    // For views that are both fields and click targets, the lookup and the cast are split so that
    // the same View object gets the listener.
    view = Utils.findRequiredView(source, R.id.ivb_adviser, "field 'ivb_adviser' and method 'onClicked'");
    target.ivb_adviser = Utils.castView(view, R.id.ivb_adviser, "field 'ivb_adviser'", ImageButton.class);
    ivbAdviserView = view;
    // DebouncingOnClickListener suppresses repeat clicks in quick succession before calling
    // doClick, so a double tap does not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivb_advice, "field 'ivb_advice' and method 'onClicked'");
    target.ivb_advice = Utils.castView(view, R.id.ivb_advice, "field 'ivb_advice'", ImageButton.class);
    ivbAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Click-only views get no fragment field; only this binding holds a reference to them.
    view = Utils.findRequiredView(source, R.id.tv_collect_justnow, "method 'onClicked'");
    tvCollectJustnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_news, "method 'onClicked'");
    tvMoreNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_service, "method 'onClicked'");
    llFreeServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quickly, "method 'onClicked'");
    llQuicklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClicked'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_phone, "method 'onClicked'");
    llContactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind finds null
    // and throws instead of passing silently.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the destroyed view hierarchy.
    target.tv_all_money = null;
    target.tv_case_title = null;
    target.rv_collect_case = null;
    target.ll_news = null;
    target.rv_news = null;
    target.current_refresh = null;
    target.tv_help_person_count = null;
    target.tv_help_regest_count = null;
    target.tv_help_collect_money = null;
    target.tv_contact_number = null;
    target.ivb_adviser = null;
    target.ivb_advice = null;

    // Listeners are removed through the saved references, so later clicks on these views no longer
    // reach the fragment.
    ivbAdviserView.setOnClickListener(null);
    ivbAdviserView = null;
    ivbAdviceView.setOnClickListener(null);
    ivbAdviceView = null;
    tvCollectJustnowView.setOnClickListener(null);
    tvCollectJustnowView = null;
    tvMoreNewsView.setOnClickListener(null);
    tvMoreNewsView = null;
    llFreeServiceView.setOnClickListener(null);
    llFreeServiceView = null;
    llQuicklyView.setOnClickListener(null);
    llQuicklyView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llContactPhoneView.setOnClickListener(null);
    llContactPhoneView = null;
  }
}
