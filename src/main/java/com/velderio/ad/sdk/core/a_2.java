/*
 * Copies the host-set nick, uid and tuid from YxAdSdk's static fields into the tools.a_2
 * preferences, so a later start can read them back.
 */
package com.velderio.ad.sdk.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velderio.ad.sdk.YxAdSdk;

public class a_2 {

    /**
     * 保存宿主设置的 nick, uid, tuid, 供之后未设置的启动使用
     */
    public static void a() {
        SharedPreferences.Editor editor = com.velderio.ad.sdk.tools.a_2.getPreferences().edit();
        // A null or empty value is skipped, so a start that sets nothing leaves the previously
        // saved value in place.
        if (!TextUtils.isEmpty(YxAdSdk.nick)) {
            editor.putString(com.velderio.ad.sdk.tools.a_2.NICK, YxAdSdk.nick);
        }
        if (!TextUtils.isEmpty(YxAdSdk.uid)) {
            editor.putString(com.velderio.ad.sdk.tools.a_2.UID, YxAdSdk.uid);
        }
        if (!TextUtils.isEmpty(YxAdSdk.tuid)) {
            editor.putString(com.velderio.ad.sdk.tools.a_2.TUID, YxAdSdk.tuid);
        }
        // One apply writes every put made above as a single batch, asynchronously.
        editor.apply();
    }
}
