/*
 * Binds QuestionActivity's title and list views by id and routes the back icon's clicks to
 * onClick; unbind clears those fields and the listener and may run only once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View ivBackLeftView;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_question = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rv_question'", RecyclerView.class);
    // The back icon has no field; its reference is kept only so unbind can detach the listener.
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
    QuestionActivity target = this.target;
    // The first unbind sets target to null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_question = null;

    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
