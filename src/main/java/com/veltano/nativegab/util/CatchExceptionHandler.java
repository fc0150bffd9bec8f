/*
 * Uncaught exception handler that logs the thread name and full stack trace, then forwards to the
 * default handler that existed when it was built, so the usual crash behavior still runs
 * afterward.
 */
package com.veltano.nativegab.util;

import android.util.Log;

/**
 * 全局未捕获异常处理: 先记录日志, 再交给之前的默认处理器
 */
public class CatchExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static CatchExceptionHandler mInstance;

    /**
     * The default handler at the time this instance was made, i.e. before it was installed.
     */
    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    public static synchronized CatchExceptionHandler getInstance() {
        if (mInstance == null) {
            mInstance = new CatchExceptionHandler();
        }
        return mInstance;
    }

    private CatchExceptionHandler() {
        // Captured once at construction; if no default existed then, an exception is only logged
        // and nothing further happens here.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        MLog.e("未捕获异常, 线程" + thread.getName() + ": " + Log.getStackTraceString(throwable));
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
