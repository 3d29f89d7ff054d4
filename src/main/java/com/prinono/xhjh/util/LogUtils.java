package com.prinono.xhjh.util;

import android.util.Log;

/**
 * Log wrapper with one tag for the whole app.
 */
public class LogUtils {
    private static final String TAG = "xhjh";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
