/*
 * Connects UserPatrolActivity's title and WebView fields and its back-button handler to views
 * looked up by ID, and undoes that in unbind. Each lookup is required, so a layout missing one of
 * the IDs fails during construction.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class UserPatrolActivity_ViewBinding implements Unbinder {
    private UserPatrolActivity target;

    private View ivBackLeftView;

    public UserPatrolActivity_ViewBinding(UserPatrolActivity target) {
        // With no explicit root, the window's decor view is searched, so the whole activity layout
        // is in scope.
        this(target, target.getWindow().getDecorView());
    }

    public UserPatrolActivity_ViewBinding(final UserPatrolActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
        ivBackLeftView = view;
        // The debouncing listener ignores further clicks until the pending one is handled, so a
        // quick double tap reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserPatrolActivity target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.wv_content = null;

        ivBackLeftView.setOnClickListener(null);
        ivBackLeftView = null;
    }
}
