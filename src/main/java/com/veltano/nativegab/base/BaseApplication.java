/*
 * Application base that installs a process-wide uncaught exception handler at startup and keeps a
 * static list of activities. addActivity appends to the list; deleteActivity removes the given
 * activity and finishes it. onTerminate clears the bridge lifecycle state and logs the shutdown.
 */
package com.veltano.nativegab.base;

import android.app.Activity;
import android.app.Application;

import com.veltano.nativegab.bridge.BridgeLifeCycleSetKeeper;
import com.veltano.nativegab.util.CatchExceptionHandler;
import com.veltano.nativegab.util.MLog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApplication extends Application {

    public static String currentActivityName = "";

    /**
     * Shared by the whole process; addActivity does not check for duplicates, and remove takes out
     * only the first matching entry.
     */
    public static List<Activity> activitys = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(CatchExceptionHandler.getInstance());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        BridgeLifeCycleSetKeeper.getInstance().clearOnApplicationQuit();
        MLog.e("应用关闭了");
    }



    public void addActivity(Activity activity) {
        activitys.add(activity);
    }

    public void deleteActivity(Activity activity) {
        if (activity == null) {
            // A null activity is ignored, so nothing is removed and nothing is finished.
            return;
        }
        activitys.remove(activity);
        activity.finish();
    }

}
