/*
 * Callbacks for components that are set up when the application is created and cleared when it
 * quits.
 */
package com.veltano.nativegab.bridge;

import android.content.Context;

public interface BridgeLifeCycleListener
{
    void initOnApplicationCreate(Context applicationContext);

    void clearOnApplicationQuit();
}
