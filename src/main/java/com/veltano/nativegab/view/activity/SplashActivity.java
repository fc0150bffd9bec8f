/*
 * Runs the first-launch guide: a banner pages through three local images, and its enter button
 * saves the first-launch flag, opens MainActivity and closes this screen.
 */
package com.veltano.nativegab.view.activity;

import android.graphics.Color;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.veltano.nativegab.R;
import com.veltano.nativegab.base.BaseActivity;
import com.veltano.nativegab.util.SettingCacheUtil;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.banner_guide_background)
    BGABanner mBackgroundBanner;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // Called from initView, so the banner must already be bound by initData.
        processLogic();
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initListener() {
        mBackgroundBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, () -> {
            // The flag is saved before MainActivity opens and this screen finishes.
            SettingCacheUtil.getInstance().saveFristEnterApp();
            startActivity(MainActivity.class);
            finish();
        });
    }


    private void processLogic() {
        BGALocalImageSize localImageSize = new BGALocalImageSize(720, 1280, 320, 640);
        // CENTER_CROP fills each page and trims whatever overflows.
        mBackgroundBanner.setData(localImageSize, ImageView.ScaleType.CENTER_CROP,
                R.mipmap.splash_1, R.mipmap.splash_3, R.mipmap.splash_2
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset to white on every resume, not only at creation.
        mBackgroundBanner.setBackgroundColor(Color.WHITE);
    }
}
