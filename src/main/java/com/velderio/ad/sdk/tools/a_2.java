package com.velderio.ad.sdk.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.velderio.ad.sdk.YxAdSdk;

/**
 * The nick, uid and tuid that the SDK keeps for a start in which the host sets none.
 */
public class a_2 {
    public static final String NICK = "nick";
    public static final String UID = "uid";
    public static final String TUID = "tuid";

    public static SharedPreferences getPreferences() {
        return YxAdSdk.getContext().getSharedPreferences("ssp_user", Context.MODE_PRIVATE);
    }

    public static String d() {
        return getPreferences().getString(NICK, "");
    }

    public static String k() {
        return getPreferences().getString(UID, "");
    }

    public static String i() {
        return getPreferences().getString(TUID, "");
    }
}
