package com.veltano.nativegab.bridge;

import com.veltano.nativegab.constant.BridgeCom;
import com.veltano.nativegab.function.cache.sp.SPManager;
import com.veltano.nativegab.function.http.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 桥接工厂: 按key注册和获取各个功能管理类(SharedPreferences, Http)
 */
public class BridgeFactory {

    private static final Map<String, Object> mBridges = new HashMap<>();

    /**
     * Called once from GABApplication.onCreate, before BridgeLifeCycleSetKeeper hands out
     * initOnApplicationCreate.
     */
    public static void init() {
        registerBridge(BridgeCom.SHARED_PREFERENCE, new SPManager());
        registerBridge(BridgeCom.HTTP, new OkHttpManager());
    }

    private static void registerBridge(String key, Object bridge) {
        // A bridge registered again under the same key replaces the old one in the keeper too.
        Object old = mBridges.put(key, bridge);
        if (old instanceof BridgeLifeCycleListener) {
            BridgeLifeCycleSetKeeper.getInstance().untrustBridgeLifeCycle((BridgeLifeCycleListener) old);
        }
        if (bridge instanceof BridgeLifeCycleListener) {
            BridgeLifeCycleSetKeeper.getInstance().trustBridgeLifeCycle((BridgeLifeCycleListener) bridge);
        }
    }

    /**
     * Returns null for a key that was never registered (for example before init()).
     */
    public static Object getBridge(String key) {
        return mBridges.get(key);
    }
}
