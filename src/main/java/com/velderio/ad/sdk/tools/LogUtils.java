/*
 * Logs under a single tag: debug messages only while the static d switch is on, error messages
 * every time.
 */
package com.velderio.ad.sdk.tools;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "YxAdSdk";
    /** 调试日志开关 */
    public static boolean d = false;

    public static void d(String msg) {
        if (d) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
