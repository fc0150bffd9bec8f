/*
 * Shows one of three bundled HTML agreement pages in a WebView, picked by the int extra "type" (1,
 * 2 or 3), with a matching title. initData binds the views and reads type, then initView sets the
 * title and calls showPatrol to load the page. Any other value, including the default 0 when the
 * extra is absent, leaves the title unset and the WebView empty. The back button only finishes the
 * activity.
 */
package com.veltano.nativegab.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;

public class UserPatrolActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.wv_content)
    WebView wv_content;
    /**
     * Defaults to 0, which loads nothing; Bundle.getInt also yields 0 when the extra is missing.
     */
    private int type = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_patrol;
    }

    @Override
    protected void initView() {
        // Reads type, which only initData sets, so initData must run before this for the title to
        // match the extra.
        switch (type) {
            case 1:
                setTitle("求助信息发布协议", tv_title);
                break;
            case 2:
                setTitle("用户协议", tv_title);
                break;
            case 3:
                setTitle("隐私协议", tv_title);
                break;
        }
        showPatrol();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.iv_back_left)
    public void onClicked(View view) {
        finish();
    }

    private void showPatrol() {
        wv_content.setVisibility(View.VISIBLE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wv_content.setWebViewClient(new WebViewClient());
        wv_content.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wv_content.getSettings().setLoadWithOverviewMode(true);
        switch (type) {
            case 0:
                break;
            case 1:
                wv_content.loadUrl("file:///android_asset/help.html");
                break;
            case 2:
                wv_content.loadUrl("file:///android_asset/user.html");
                break;
            case 3:
                wv_content.loadUrl("file:///android_asset/secrts.html");
                break;
        }
    }
}
