/*
 * Wires UserinfoActivity's five display fields and seven clickable rows to views looked up by ID,
 * and undoes it all in unbind. Every clickable view gets its own debouncing listener that forwards
 * to the single onClicked, which tells the rows apart by view ID. Each clickable view is also kept
 * in a field so unbind can detach its listener later. The lookups are required, so a layout
 * missing any ID fails during construction.
 */
package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.CircleImageView;

public class UserinfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by the first unbind; null afterwards marks the bindings
     * as released.
     */
    private UserinfoActivity target;

    /**
     * One field per clickable view, held only so unbind can remove its listener.
     */
    private View ivBackLeftView;
    private View rlUserHeaderView;
    private View llNicknameView;
    private View rlUserPatrolView;
    private View llSecrtsView;
    private View rlVersionView;
    private View tvLogoutView;

    public UserinfoActivity_ViewBinding(UserinfoActivity target) {
        // Searches the whole window from its decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    public UserinfoActivity_ViewBinding(final UserinfoActivity target, View source) {
        this.target = target;

        View view;
        // Typed lookups check that each view is of the declared class as well as present.
        target.civ_user_info_header = Utils.findRequiredViewAsType(source, R.id.civ_user_info_header, "field 'civ_user_info_header'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_wechat_name = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tv_wechat_name'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // view is reused for each clickable row. Each pass stores it in the row's own field before
        // attaching a listener, because the next lookup overwrites the local.
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
        ivBackLeftView = view;
        // The debouncing listener ignores another click until the pending one has been handled, so
        // a quick double tap on back or logout reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_header, "method 'onClicked'");
        rlUserHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClicked'");
        llNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_patrol, "method 'onClicked'");
        rlUserPatrolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_secrts, "method 'onClicked'");
        llSecrtsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClicked'");
        rlVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserinfoActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's hold on the views.
        target.civ_user_info_header = null;
        target.tv_nickname = null;
        target.tv_wechat_name = null;
        target.tv_version = null;
        target.tv_title = null;

        // Listeners are detached before the fields are dropped, so a released view can no longer
        // call back into the activity.
        ivBackLeftView.setOnClickListener(null);
        ivBackLeftView = null;
        rlUserHeaderView.setOnClickListener(null);
        rlUserHeaderView = null;
        llNicknameView.setOnClickListener(null);
        llNicknameView = null;
        rlUserPatrolView.setOnClickListener(null);
        rlUserPatrolView = null;
        llSecrtsView.setOnClickListener(null);
        llSecrtsView = null;
        rlVersionView.setOnClickListener(null);
        rlVersionView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
