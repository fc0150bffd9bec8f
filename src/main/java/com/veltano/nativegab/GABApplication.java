/*
 * Holds the process-wide application instance and the logged-in user, and sets up dialogs, the JS
 * bridge and the Umeng analytics and share SDKs at startup. Other code reads the user and login
 * state through getInstance().
 */
package com.veltano.nativegab;

import android.text.TextUtils;

import com.dou361.dialogui.DialogUIUtils;
import com.veltano.nativegab.base.BaseApplication;
import com.veltano.nativegab.bean.LoginBean;
import com.veltano.nativegab.bridge.BridgeFactory;
import com.veltano.nativegab.bridge.BridgeLifeCycleSetKeeper;
import com.veltano.nativegab.util.SettingCacheUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class GABApplication extends BaseApplication {

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    private static GABApplication app;

    private LoginBean.TBean mUserBean;

    public static GABApplication getInstance() {
        return app;
    }

    /**
     * Never returns null: when no user is set it hands back a new empty bean each call, without
     * storing it.
     */
    public LoginBean.TBean getmUserBean() {
        return mUserBean == null ? new LoginBean.TBean() : mUserBean;
    }

    public void setmUserBean(LoginBean.TBean userBean) {
        this.mUserBean = userBean;
    }

    /**
     * Needs both a non-empty cached ticket and a user set through setmUserBean. It reads the field
     * directly, so the getter's empty fallback never counts as logged in.
     */
    public boolean isLogin() {
        return !TextUtils.isEmpty(SettingCacheUtil.getInstance().getTicket()) &&
                null != mUserBean;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate and before the SDK setup below runs.
        app = this;
        DialogUIUtils.init(this);
        BridgeFactory.init();
        //应用的生命周期回调交给JSbridge的注册实例
        BridgeLifeCycleSetKeeper.getInstance().initOnApplicationCreate(this);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置LOG开关
        UMConfigure.setLogEnabled(true);
        //各个平台的配置
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // The Weixin and QQ share credentials are registered after UMConfigure.init.
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

}
