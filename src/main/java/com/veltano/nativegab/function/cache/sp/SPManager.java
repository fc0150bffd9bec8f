/*
 * Application-lifetime holder for preference stores. initOnApplicationCreate keeps the application
 * context, and getSettingInfoSP lazily builds one SettingInfoSp over the settinginfo file and
 * returns that same instance on every later call.
 */
package com.veltano.nativegab.function.cache.sp;

import android.content.Context;

import com.veltano.nativegab.bridge.BridgeLifeCycleListener;

public class SPManager implements BridgeLifeCycleListener {
    private static final String PREF_NAME_USERINFO = "userinfo";
    private static final String PREF_NAME_SEETINGINFO = "settinginfo";

    private Context mApplicationContext;
    private SettingInfoSp mEBSharedPrefSetting;

    public SPManager() {

    }

    @Override
    public void initOnApplicationCreate(Context applicationContext) {
        this.mApplicationContext = applicationContext;
    }

    @Override
    public void clearOnApplicationQuit() {

    }

    /**
     * Must run after initOnApplicationCreate. Before that the context is null, and the store built
     * and cached here fails when it is first read or written.
     */
    public SettingInfoSp getSettingInfoSP() {
        if (mEBSharedPrefSetting == null) {
            mEBSharedPrefSetting = new SettingInfoSp(mApplicationContext, PREF_NAME_SEETINGINFO);
        }
        return mEBSharedPrefSetting;
    }
}
