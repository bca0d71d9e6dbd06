/*
 * Reads the device's ANDROID_ID from secure settings through the content resolver of YxAdSdk's
 * context.
 */
package com.velderio.ad.sdk.tools;

import android.provider.Settings;

import com.velderio.ad.sdk.YxAdSdk;

public class c_2 {

    /**
     * 设备 ANDROID_ID
     */
    public static String c() {
        return Settings.Secure.getString(YxAdSdk.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
