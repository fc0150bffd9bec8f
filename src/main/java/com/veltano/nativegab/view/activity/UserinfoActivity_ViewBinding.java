package com.veltano.nativegab.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltano.nativegab.R;
import com.veltano.nativegab.util.CircleImageView;

/**
 * Binds five fields and routes seven clickable views to onClicked. Each view is kept in a field so
 * unbind can remove its listener.
 */
public class UserinfoActivity_ViewBinding implements Unbinder {
    private UserinfoActivity target;

    /**
     * One field per clicked view, held only so unbind can detach its listener.
     */
    private View view7f0800bd;
    private View view7f080161;
    private View view7f080115;
    private View view7f080162;
    private View view7f08011f;
    private View view7f080163;
    private View view7f0801ec;

    public UserinfoActivity_ViewBinding(UserinfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing from the layout, this throws instead of
     * leaving a null field.
     */
    public UserinfoActivity_ViewBinding(final UserinfoActivity target, View source) {
        this.target = target;

        View view;
        target.civ_user_info_header = Utils.findRequiredViewAsType(source, R.id.civ_user_info_header, "field 'civ_user_info_header'", CircleImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_wechat_name = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'tv_wechat_name'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back_left, "method 'onClicked'");
        view7f0800bd = view;
        // All seven listeners call the same onClicked, which branches on the view id. Debouncing
        // drops a quick second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_header, "method 'onClicked'");
        view7f080161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nickname, "method 'onClicked'");
        view7f080115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_patrol, "method 'onClicked'");
        view7f080162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_secrts, "method 'onClicked'");
        view7f08011f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClicked'");
        view7f080163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClicked'");
        view7f0801ec = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of touching the activity
        // again.
        this.target = null;

        target.civ_user_info_header = null;
        target.tv_nickname = null;
        target.tv_wechat_name = null;
        target.tv_version = null;
        target.tv_title = null;

        // Each anonymous listener captures the activity, so removing them lets the activity be
        // released along with the views.
        view7f0800bd.setOnClickListener(null);
        view7f0800bd = null;
        view7f080161.setOnClickListener(null);
        view7f080161 = null;
        view7f080115.setOnClickListener(null);
        view7f080115 = null;
        view7f080162.setOnClickListener(null);
        view7f080162 = null;
        view7f08011f.setOnClickListener(null);
        view7f08011f = null;
        view7f080163.setOnClickListener(null);
        view7f080163 = null;
        view7f0801ec.setOnClickListener(null);
        view7f0801ec = null;
    }
}
