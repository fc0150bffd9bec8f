/*
 * Thin logging wrapper over android.util.Log that prefixes each message with the caller's source
 * file, method and line. It finds the caller from a fresh Throwable's stack trace and passes the
 * result through static fields.
 */
package com.veltano.nativegab.util;

import android.util.Log;

/**
 * 自定义的log日志管理类
 */
public class MLog {
    private static final String TAG = "GAB";

    /**
     * Compile-time constant; setting it to false makes every log method return at once.
     */
    private static final boolean SWITCH = true;
    /**
     * These static fields are written by getMethodNames and read right afterwards, so the log
     * methods are synchronized to keep two threads from mixing up each other's caller data.
     */
    private static String className;
    private static String methodName;
    private static int lineNumber;

    private static void getMethodNames(StackTraceElement[] sElements) {
        // Index 0 is the MLog method that created the Throwable, so index 1 is its caller.
        // getFileName gives the source file name, for example "Foo.java", not the class name.
        className = sElements[1].getFileName();
        methodName = sElements[1].getMethodName();
        lineNumber = sElements[1].getLineNumber();
    }

    public static synchronized void i(String msg) {
        if (!SWITCH) {
            return;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.i(TAG, "[" + className + "=>" + methodName + "=>" + lineNumber + "]" + "=>"
                + msg);
    }

    public static synchronized void d(String msg) {
        if (!SWITCH) {
            return;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.d(TAG, "[" + className + "=>" + methodName + "=>" + lineNumber + "]" + "=>"
                + msg);
    }

    public static synchronized void w(String msg) {
        if (!SWITCH) {
            return;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.w(TAG, "[" + className + "=>" + methodName + "=>" + lineNumber + "]" + "=>"
                + msg);
    }

    public static synchronized void e(String msg) {
        if (!SWITCH) {
            return;
        }
        getMethodNames(new Throwable().getStackTrace());
        Log.e(TAG, "[" + className + "=>" + methodName + "=>" + lineNumber + "]" + "=>"
                + msg);
    }
}
