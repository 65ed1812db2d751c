/*
 * Thin wrappers over android.util.Log that put every SDK message under one tag, RaldenorSDK, which
 * the tests read back from the log.
 */
package com.raldenor.txsdk.utils;

import android.util.Log;

/**
 * SDK层统一日志
 */
public class MyLogger {

    public static final String TAG = "RaldenorSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
