/*
 * Binds the detail screen's six text and image views by id into NewsInfoActivity's fields and
 * sends debounced back-arrow clicks to onClick. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class NewsInfoActivity_ViewBinding implements Unbinder {
  private NewsInfoActivity target;

  private View ivBackLeftView;

  public NewsInfoActivity_ViewBinding(NewsInfoActivity target) {
    // Uses the decor view as the root, so any view in the window content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public NewsInfoActivity_ViewBinding(final NewsInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_news_editor = Utils.findRequiredViewAsType(source, R.id.tv_news_editor, "field 'tv_news_editor'", TextView.class);
    target.tv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tv_news_time'", TextView.class);
    target.iv_news_cover = Utils.findRequiredViewAsType(source, R.id.iv_news_cover, "field 'iv_news_cover'", ImageView.class);
    target.tv_news_content = Utils.findRequiredViewAsType(source, R.id.tv_news_content, "field 'tv_news_content'", TextView.class);
    // The back arrow is a click source only. Its view is kept so unbind can detach the listener.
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
    NewsInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_news_title = null;
    target.tv_news_editor = null;
    target.tv_news_time = null;
    target.iv_news_cover = null;
    target.tv_news_content = null;

    // Detaching the listener drops the anonymous class that captures the activity.
    ivBackLeftView.setOnClickListener(null);
    ivBackLeftView = null;
  }
}
