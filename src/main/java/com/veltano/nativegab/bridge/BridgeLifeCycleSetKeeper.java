/*
 * Singleton that holds bridges needing lifecycle callbacks and forwards application start and quit
 * to each in the order they were added. Adding a listener twice keeps one entry, because the set
 * drops duplicates; a removed one gets no later callbacks.
 */
package com.veltano.nativegab.bridge;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 保存已注册的桥接实例, 把应用的生命周期回调依次交给它们
 */
public class BridgeLifeCycleSetKeeper {

    private static BridgeLifeCycleSetKeeper mInstance;

    /**
     * Kept in registration order.
     */
    private final Set<BridgeLifeCycleListener> mListeners = new LinkedHashSet<>();

    /**
     * synchronized so two threads asking at once cannot each create an instance.
     */
    public static synchronized BridgeLifeCycleSetKeeper getInstance() {
        if (mInstance == null) {
            mInstance = new BridgeLifeCycleSetKeeper();
        }
        return mInstance;
    }

    private BridgeLifeCycleSetKeeper() {
    }

    public void trustBridgeLifeCycle(BridgeLifeCycleListener listener) {
        mListeners.add(listener);
    }

    public void untrustBridgeLifeCycle(BridgeLifeCycleListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Adding or removing listeners from inside a callback would make the LinkedHashSet iterator
     * throw ConcurrentModificationException, so registration has to finish before this runs.
     */
    public void initOnApplicationCreate(Context applicationContext) {
        for (BridgeLifeCycleListener listener : mListeners) {
            listener.initOnApplicationCreate(applicationContext);
        }
    }

    public void clearOnApplicationQuit() {
        for (BridgeLifeCycleListener listener : mListeners) {
            listener.clearOnApplicationQuit();
        }
    }
}
