package com.veltano.nativegab.view.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.biz.callback.CountDownListener;
import com.veltano.nativegab.util.CountDownUtil;
import com.veltano.nativegab.util.SettingCacheUtil;

/**
 * Splash screen. It counts down and then opens the guide on the first entry, MainActivity after.
 * Tapping skip cancels the count and
 * jumps at once.
 */
public class WelcomeActivity extends BaseActivity implements CountDownListener {

    @BindView(R.id.tv_jump_pass)
    TextView tv_jump_pass;

    /**
     * Decremented on each tick. Three ticks show 跳过 3, 跳过 2 and 跳过 1, and any later tick shows 跳过
     * with no number.
     */
    public int AUTO_JUMP_TIME = 3;
    private boolean isJump = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        CountDownUtil.getInstance().startWelComeCount(WelcomeActivity.this);
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_jump_pass)
    void onClicked() {
        // onFinish also jumps, so the count is cancelled before jumping here to keep both from
        // starting MainActivity.
        CountDownUtil.getInstance().cancelCount();
        jumpActivity();
        finish();
    }

    @Override
    public void onTick(long secondsUntilFinished) {
        tv_jump_pass.setText(String.format("跳过 %s", AUTO_JUMP_TIME <= 0 ? "" : AUTO_JUMP_TIME--));
    }

    @Override
    public void onFinish() {
        jumpActivity();
        finish();
    }


    @Override
    protected void onDestroy() {
        // Leaving before the count ends (back) cancels it, so no later onFinish opens a screen.
        CountDownUtil.getInstance().cancelCount();
        super.onDestroy();
    }

    private void jumpActivity() {
        startActivity(SettingCacheUtil.getInstance().isFristEnterApp() ? SplashActivity.class : MainActivity.class);
    }

}
