/*
 * Writes debug messages to the Android log under one fixed tag, and only after setLogEnable(true).
 */
package com.pelritec.lib_common.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "cooking";
    private static boolean logEnable;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static void d(String msg) {
        if (logEnable) {
            // String.valueOf writes a null msg as "null".
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
