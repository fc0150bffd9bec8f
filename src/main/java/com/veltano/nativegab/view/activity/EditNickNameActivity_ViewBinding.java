/*
 * Binds the nickname edit screen's title and nickname field into the activity's fields. It also
 * sends taps on the back icon and the save button to the activity's onClicked, and keeps those two
 * views so unbind can remove their listeners. The constructor must run before the activity reads
 * any bound field, and unbind may run only once, because a second call throws.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class EditNickNameActivity_ViewBinding implements Unbinder {
  private EditNickNameActivity target;

  private View ivBackLeftView;
  private View tvSaveBtnView;

  public EditNickNameActivity_ViewBinding(EditNickNameActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's layout
    // must already be set or the ids below are not found.
    this(target, target.getWindow().getDecorView());
  }

  public EditNickNameActivity_ViewBinding(final EditNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing or holds another view type; the quoted text names
    // the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_nick_name = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'et_nick_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
    ivBackLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onClicked'");
    tvSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onClicked, so the activity must tell them apart by the view's
        // id.
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_nick_name = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
    tvSaveBtnView.setOnClickListener(null);
    tvSaveBtnView = null;
  }
}
