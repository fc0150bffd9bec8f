/*
 * Binds CertificationActivity's certification form: the constructor finds each required view in
 * the source view, stores it in the activity's fields, and for clickable ids attaches a
 * DebouncingOnClickListener that forwards the click to target.onClicked. Views with a listener are
 * also kept in this binder's own fields, since unbind needs them to detach the listeners. unbind
 * nulls every field it set on the activity, removes each listener and drops the target; it can run
 * once per binding, and a second call throws. A required id absent from the layout, or of the
 * wrong view type, makes the constructor throw rather than leave a field null.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

/**
 * Binds the certification form's fields and sends every listed click to onClicked(View).
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private CertificationActivity target;

  /**
   * Each of these holds a view that received a click listener, so unbind can remove it later;
   * views bound to an activity field only are not kept here.
   */
  private View ivCheckboxView;
  private View ivIdcardRView;
  private View ivIdcardNView;
  private View ivPkzmView;
  private View ivCjrView;
  private View ivHandIdcardView;
  private View ivFriendsIdcardNView;
  private View ivFriendsIdcardRView;
  private View ivBackLeftView;
  private View tvCommitBtnView;
  /**
   * The remaining references are the option ids, listed in the order the constructor attaches
   * their listeners.
   */
  private View llRelationHasView;
  private View llRelationHasnotView;
  private View llHouseHasView;
  private View llHouseHasnotView;
  private View llCarHasView;
  private View llCarHasnotView;
  private View llInsureHasView;
  private View llInsureHasnotView;
  private View llEstateHasView;
  private View llEstateHasnotView;
  private View llMedicalHasView;
  private View llMedicalHasnotView;
  private View llMoneyLessFiveView;
  private View llMoneyBetweenFiveTenView;
  private View llMoneyMoreTenView;
  private View llOtherHasnotView;
  private View llOtherOneView;
  private View llOtherMoreView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id, whether it is a window's decor view or any other
   * view passed in.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    // Set before any lookup; if a lookup throws, the half-built binder is never returned, so
    // unbind cannot run on it.
    this.target = target;

    // One local is reused for each clickable id, carrying it from lookup through field assignment
    // and the saved reference to setOnClickListener.
    View view;
    // findRequiredViewAsType fails with an error naming the description string when the id is
    // absent from source or the view is not an EditText, so a layout change shows up at bind time
    // instead of as a later null.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_cjr_level = Utils.findRequiredViewAsType(source, R.id.et_cjr_level, "field 'et_cjr_level'", EditText.class);
    target.et_relation = Utils.findRequiredViewAsType(source, R.id.et_relation, "field 'et_relation'", EditText.class);
    target.ll_relation = Utils.findRequiredViewAsType(source, R.id.ll_relation, "field 'll_relation'", LinearLayout.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", EditText.class);
    target.et_bank_card_no = Utils.findRequiredViewAsType(source, R.id.et_bank_card_no, "field 'et_bank_card_no'", EditText.class);
    target.et_card_ower_name = Utils.findRequiredViewAsType(source, R.id.et_card_ower_name, "field 'et_card_ower_name'", EditText.class);
    // Clickable ids that also have a field are looked up once as a plain View, so the same
    // instance fills the field, is kept for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_checkbox, "field 'iv_checkbox' and method 'onClicked'");
    // castView checks the found view against ImageView before it is stored, failing with the same
    // kind of descriptive error.
    target.iv_checkbox = Utils.castView(view, R.id.iv_checkbox, "field 'iv_checkbox'", ImageView.class);
    ivCheckboxView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap runs onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onClicked has to tell the ids apart from that view;
        // one handler serves every listener in this binder.
        target.onClicked(p0);
      }
    });
    // The has and hasnot image views are bound as fields only; clicks for those choices arrive
    // through the ll_ ids of the same topic bound further down.
    target.iv_estate_has = Utils.findRequiredViewAsType(source, R.id.iv_estate_has, "field 'iv_estate_has'", ImageView.class);
    target.iv_estate_hasnot = Utils.findRequiredViewAsType(source, R.id.iv_estate_hasnot, "field 'iv_estate_hasnot'", ImageView.class);
    target.iv_insure_has = Utils.findRequiredViewAsType(source, R.id.iv_insure_has, "field 'iv_insure_has'", ImageView.class);
    target.iv_insure_hasnot = Utils.findRequiredViewAsType(source, R.id.iv_insure_hasnot, "field 'iv_insure_hasnot'", ImageView.class);
    target.iv_house_has = Utils.findRequiredViewAsType(source, R.id.iv_house_has, "field 'iv_house_has'", ImageView.class);
    target.iv_house_has_not = Utils.findRequiredViewAsType(source, R.id.iv_house_has_not, "field 'iv_house_has_not'", ImageView.class);
    target.iv_car_has = Utils.findRequiredViewAsType(source, R.id.iv_car_has, "field 'iv_car_has'", ImageView.class);
    target.iv_car_hasnot = Utils.findRequiredViewAsType(source, R.id.iv_car_hasnot, "field 'iv_car_hasnot'", ImageView.class);
    target.iv_medical_has = Utils.findRequiredViewAsType(source, R.id.iv_medical_has, "field 'iv_medical_has'", ImageView.class);
    target.iv_medical_hasnot = Utils.findRequiredViewAsType(source, R.id.iv_medical_hasnot, "field 'iv_medical_hasnot'", ImageView.class);
    target.iv_money_less_five = Utils.findRequiredViewAsType(source, R.id.iv_money_less_five, "field 'iv_money_less_five'", ImageView.class);
    target.iv_money_between_five_ten = Utils.findRequiredViewAsType(source, R.id.iv_money_between_five_ten, "field 'iv_money_between_five_ten'", ImageView.class);
    target.iv_money_more_ten = Utils.findRequiredViewAsType(source, R.id.iv_money_more_ten, "field 'iv_money_more_ten'", ImageView.class);
    target.iv_other_hasnot = Utils.findRequiredViewAsType(source, R.id.iv_other_hasnot, "field 'iv_other_hasnot'", ImageView.class);
    target.iv_other_one = Utils.findRequiredViewAsType(source, R.id.iv_other_one, "field 'iv_other_one'", ImageView.class);
    target.iv_other_more = Utils.findRequiredViewAsType(source, R.id.iv_other_more, "field 'iv_other_more'", ImageView.class);
    target.iv_relation_has = Utils.findRequiredViewAsType(source, R.id.iv_relation_has, "field 'iv_relation_has'", ImageView.class);
    target.iv_relation_has_not = Utils.findRequiredViewAsType(source, R.id.iv_relation_has_not, "field 'iv_relation_has_not'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Same pattern as iv_checkbox: field, saved reference and listener all come from one lookup.
    view = Utils.findRequiredView(source, R.id.iv_idcard_r, "field 'iv_idcard_r' and method 'onClicked'");
    target.iv_idcard_r = Utils.castView(view, R.id.iv_idcard_r, "field 'iv_idcard_r'", ImageView.class);
    ivIdcardRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_n, "field 'iv_idcard_n' and method 'onClicked'");
    target.iv_idcard_n = Utils.castView(view, R.id.iv_idcard_n, "field 'iv_idcard_n'", ImageView.class);
    ivIdcardNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pkzm, "field 'iv_pkzm' and method 'onClicked'");
    target.iv_pkzm = Utils.castView(view, R.id.iv_pkzm, "field 'iv_pkzm'", ImageView.class);
    ivPkzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The status text views get fields but no listener.
    target.tv_idcard_n_status = Utils.findRequiredViewAsType(source, R.id.tv_idcard_n_status, "field 'tv_idcard_n_status'", TextView.class);
    target.tv_idcard_r_status = Utils.findRequiredViewAsType(source, R.id.tv_idcard_r_status, "field 'tv_idcard_r_status'", TextView.class);
    target.tv_poor_prove_status = Utils.findRequiredViewAsType(source, R.id.tv_poor_prove_status, "field 'tv_poor_prove_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cjr, "field 'iv_cjr' and method 'onClicked'");
    target.iv_cjr = Utils.castView(view, R.id.iv_cjr, "field 'iv_cjr'", ImageView.class);
    ivCjrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The order of these lookups has no effect on behaviour; each id is found independently in
    // source.
    target.tv_disable_people_status = Utils.findRequiredViewAsType(source, R.id.tv_disable_people_status, "field 'tv_disable_people_status'", TextView.class);
    target.tv_hand_idcard_status = Utils.findRequiredViewAsType(source, R.id.tv_hand_idcard_status, "field 'tv_hand_idcard_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hand_idcard, "field 'iv_hand_idcard' and method 'onClicked'");
    target.iv_hand_idcard = Utils.castView(view, R.id.iv_hand_idcard, "field 'iv_hand_idcard'", ImageView.class);
    ivHandIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // iv_friends_idcard_n and iv_friends_idcard_r follow the same field-plus-listener pattern as
    // the other image views.
    view = Utils.findRequiredView(source, R.id.iv_friends_idcard_n, "field 'iv_friends_idcard_n' and method 'onClicked'");
    target.iv_friends_idcard_n = Utils.castView(view, R.id.iv_friends_idcard_n, "field 'iv_friends_idcard_n'", ImageView.class);
    ivFriendsIdcardNView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friends_idcard_r, "field 'iv_friends_idcard_r' and method 'onClicked'");
    target.iv_friends_idcard_r = Utils.castView(view, R.id.iv_friends_idcard_r, "field 'iv_friends_idcard_r'", ImageView.class);
    ivFriendsIdcardRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_friends_idcard_n_status = Utils.findRequiredViewAsType(source, R.id.tv_friends_idcard_n_status, "field 'tv_friends_idcard_n_status'", TextView.class);
    target.tv_friends_idcard_r_status = Utils.findRequiredViewAsType(source, R.id.tv_friends_idcard_r_status, "field 'tv_friends_idcard_r_status'", TextView.class);
    // Click-only ids get no field on the target; only the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The submit id, like the back id, is click-only, so onClicked sees it only through the view
    // it is passed.
    view = Utils.findRequiredView(source, R.id.tv_commit_btn, "method 'onClicked'");
    tvCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // From here on each option id is click-only; all of them forward to the same onClicked, so
    // choosing between has and hasnot is left to that method.
    view = Utils.findRequiredView(source, R.id.ll_relation_has, "method 'onClicked'");
    llRelationHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Each id gets its own listener instance, but every instance calls the same target method.
    view = Utils.findRequiredView(source, R.id.ll_relation_hasnot, "method 'onClicked'");
    llRelationHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The house, car, insure, estate and medical pairs repeat the same click-only binding.
    view = Utils.findRequiredView(source, R.id.ll_house_has, "method 'onClicked'");
    llHouseHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_hasnot, "method 'onClicked'");
    llHouseHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_has, "method 'onClicked'");
    llCarHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_hasnot, "method 'onClicked'");
    llCarHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insure_has, "method 'onClicked'");
    llInsureHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_insure_hasnot, "method 'onClicked'");
    llInsureHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estate_has, "method 'onClicked'");
    llEstateHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_estate_hasnot, "method 'onClicked'");
    llEstateHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_has, "method 'onClicked'");
    llMedicalHasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medical_hasnot, "method 'onClicked'");
    llMedicalHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The three money options and then the three other options are bound independently, so nothing
    // in this binder keeps them mutually exclusive.
    view = Utils.findRequiredView(source, R.id.ll_money_less_five, "method 'onClicked'");
    llMoneyLessFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_between_five_ten, "method 'onClicked'");
    llMoneyBetweenFiveTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_more_ten, "method 'onClicked'");
    llMoneyMoreTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_hasnot, "method 'onClicked'");
    llOtherHasnotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_one, "method 'onClicked'");
    llOtherOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Last listener; once the constructor returns, every required id has been found and
    // type-checked, so the whole layout matched.
    view = Utils.findRequiredView(source, R.id.ll_other_more, "method 'onClicked'");
    llOtherMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Releases the binding in a fixed order: the target first, then its fields, then the listeners.
   */
  @Override
  public void unbind() {
    // Reading into a local lets the field be cleared at once while the rest of the method still
    // uses the activity.
    CertificationActivity target = this.target;
    // A second unbind finds target null and throws, so callers must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to the bound views; any activity code
    // that reads these fields after unbind gets null.
    target.et_name = null;
    target.et_cjr_level = null;
    target.et_relation = null;
    target.ll_relation = null;
    target.et_id_card = null;
    target.et_bank_name = null;
    target.et_bank_card_no = null;
    target.et_card_ower_name = null;
    target.iv_checkbox = null;
    target.iv_estate_has = null;
    target.iv_estate_hasnot = null;
    target.iv_insure_has = null;
    target.iv_insure_hasnot = null;
    target.iv_house_has = null;
    target.iv_house_has_not = null;
    target.iv_car_has = null;
    target.iv_car_hasnot = null;
    target.iv_medical_has = null;
    target.iv_medical_hasnot = null;
    target.iv_money_less_five = null;
    target.iv_money_between_five_ten = null;
    target.iv_money_more_ten = null;
    target.iv_other_hasnot = null;
    target.iv_other_one = null;
    target.iv_other_more = null;
    target.iv_relation_has = null;
    target.iv_relation_has_not = null;
    target.tv_title = null;
    target.iv_idcard_r = null;
    target.iv_idcard_n = null;
    target.iv_pkzm = null;
    target.tv_idcard_n_status = null;
    target.tv_idcard_r_status = null;
    target.tv_poor_prove_status = null;
    target.iv_cjr = null;
    target.tv_disable_people_status = null;
    target.tv_hand_idcard_status = null;
    target.iv_hand_idcard = null;
    target.iv_friends_idcard_n = null;
    target.iv_friends_idcard_r = null;
    target.tv_friends_idcard_n_status = null;
    target.tv_friends_idcard_r_status = null;

    // The listeners capture target, so they are removed as well as forgotten.
    ivCheckboxView.setOnClickListener(null);
    ivCheckboxView = null;
    // Each listener is removed before its reference is nulled; in the other order the call would
    // land on null.
    ivIdcardRView.setOnClickListener(null);
    ivIdcardRView = null;
    ivIdcardNView.setOnClickListener(null);
    ivIdcardNView = null;
    ivPkzmView.setOnClickListener(null);
    ivPkzmView = null;
    ivCjrView.setOnClickListener(null);
    ivCjrView = null;
    ivHandIdcardView.setOnClickListener(null);
    ivHandIdcardView = null;
    ivFriendsIdcardNView.setOnClickListener(null);
    ivFriendsIdcardNView = null;
    ivFriendsIdcardRView.setOnClickListener(null);
    ivFriendsIdcardRView = null;
    // Click-only views are released the same way, even though the activity never held them in
    // fields.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    // After this, taps on the submit view reach no handler until a new binding is made.
    tvCommitBtnView.setOnClickListener(null);
    tvCommitBtnView = null;
    llRelationHasView.setOnClickListener(null);
    llRelationHasView = null;
    llRelationHasnotView.setOnClickListener(null);
    llRelationHasnotView = null;
    llHouseHasView.setOnClickListener(null);
    llHouseHasView = null;
    llHouseHasnotView.setOnClickListener(null);
    llHouseHasnotView = null;
    llCarHasView.setOnClickListener(null);
    llCarHasView = null;
    llCarHasnotView.setOnClickListener(null);
    llCarHasnotView = null;
    llInsureHasView.setOnClickListener(null);
    llInsureHasView = null;
    llInsureHasnotView.setOnClickListener(null);
    llInsureHasnotView = null;
    llEstateHasView.setOnClickListener(null);
    llEstateHasView = null;
    llEstateHasnotView.setOnClickListener(null);
    llEstateHasnotView = null;
    llMedicalHasView.setOnClickListener(null);
    llMedicalHasView = null;
    llMedicalHasnotView.setOnClickListener(null);
    llMedicalHasnotView = null;
    llMoneyLessFiveView.setOnClickListener(null);
    llMoneyLessFiveView = null;
    llMoneyBetweenFiveTenView.setOnClickListener(null);
    llMoneyBetweenFiveTenView = null;
    llMoneyMoreTenView.setOnClickListener(null);
    llMoneyMoreTenView = null;
    llOtherHasnotView.setOnClickListener(null);
    llOtherHasnotView = null;
    llOtherOneView.setOnClickListener(null);
    llOtherOneView = null;
    // The last view released; the binder then holds no view and no target, and binding again needs
    // a new instance.
    llOtherMoreView.setOnClickListener(null);
    llOtherMoreView = null;
  }
}
