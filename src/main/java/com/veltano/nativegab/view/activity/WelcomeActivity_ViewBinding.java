/*
 * Binds WelcomeActivity's skip label, which is both a field and the click target for onClicked,
 * and releases it in unbind.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    private View tvJumpPassView;

    public WelcomeActivity_ViewBinding(WelcomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both roles: the view is found once, then castView checks that it is a
        // TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_jump_pass, "field 'tv_jump_pass' and method 'onClicked'");
        target.tv_jump_pass = Utils.castView(view, R.id.tv_jump_pass, "field 'tv_jump_pass'", TextView.class);
        tvJumpPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onClicked takes no argument, so the clicked view is not passed on.
                target.onClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        // A repeated unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_jump_pass = null;

        tvJumpPassView.setOnClickListener(null);
        tvJumpPassView = null;
    }
}
