/*
 * Holds the ad SDK's process-wide state in static fields: the context, ids set by the host app,
 * listeners, extra data and the ad manager. Call init first so that getContext can return the
 * stored context. Until then, or after the context is garbage-collected, getContext falls back to
 * l_2.a(). The identity getters prefer values the host assigned and otherwise fall back to helper
 * lookups. The process helpers tell whether the code is running in the app's main process.
 */
package com.velderio.ad.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.velderio.ad.sdk.bean.ExtData;
import com.velderio.ad.sdk.common.AdManager;
import com.velderio.ad.sdk.tools.c_2;
import com.velderio.ad.sdk.tools.l_2;
import com.velderio.ssp.ax.d.a_2;
import com.velderio.ssp.ax.k.b;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class YxAdSdk {
    /**
     * Held weakly so the SDK does not keep a passed-in Activity alive.
     */
    public static WeakReference<Context> contextReference;
    public static String mediaId;
    public static String channelId;
    public static String nick;
    public static String uid;
    public static String tuid;
    public static String devId;
    public static String oaId;
    public static volatile ExtData extData;
    public static List<com.velderio.ssp.ax.k.a_2> sspListenerList = new ArrayList<>();

    //自定义参数
    public static String customData;


    private static AdManager adManager = new a_2();

    public static AdManager getAdManager() {
        return adManager;
    }

    /**
     * Stores the context before running the two initialisers, so any getContext call they make
     * already sees it.
     */
    public static void init(Context context) {
        contextReference = new WeakReference<>(context);
        com.velderio.ad.sdk.core.a_2.a();
        com.velderio.ssp.ax.l.b.a();
    }

    public static b pipeListener;

    public static b getPipeListener() {
        return pipeListener;
    }

    public static List<com.velderio.ssp.ax.k.a_2> getSspListenerList() {
        return sspListenerList;
    }


    public static String getChannelId() {
        return channelId;
    }

    public static String getMediaId() {
        return mediaId;
    }

    public static Context getContext() {

        // Falls back when init was never called or the referent has been collected.
        return contextReference == null || contextReference.get() == null ? l_2.a() : contextReference.get();
    }


    public static String getCustomData() {
        // Never returns null: both null and empty become an empty string.
        return TextUtils.isEmpty(customData) ? "" : customData;
    }


    /**
     * Finds the entry whose pid is this process. Returns null when ActivityManager, its process
     * list or a matching named entry is missing.
     */
    public static String getProcessName() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null)
            return null;
        for (ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == android.os.Process.myPid()) {
                if (proInfo.processName != null) {
                    return proInfo.processName;
                }
            }
        }
        return null;
    }


    public static boolean isMainProcess() {
        // False when getProcessName returns null, because equals(null) is false. A process named
        // "pkg:remote" is not equal to "pkg" either.
        return getContext().getPackageName().equals(getProcessName());
    }

    /**
     * Double-checked lazy creation. The volatile field makes the second null check see a fully
     * built ExtData, so only one instance is ever assigned.
     */
    public static ExtData getExtData() {
        if (extData == null) {
            synchronized (YxAdSdk.class) {
                if (extData == null) {
                    extData = new ExtData();
                }
            }
        }
        return extData;
    }


    public static String getNick() {
        // A host-set nick wins unless it is null or empty. The same rule applies to uid, tuid and
        // devId with their own fallbacks.
        return !TextUtils.isEmpty(nick) ? nick : com.velderio.ad.sdk.tools.a_2.d();
    }

    public static String getUid() {
        return !TextUtils.isEmpty(uid) ? uid : com.velderio.ad.sdk.tools.a_2.k();
    }

    public static String getTuid() {
        return !TextUtils.isEmpty(tuid) ? tuid : com.velderio.ad.sdk.tools.a_2.i();
    }

    public static String getDevId() {
        return !TextUtils.isEmpty(devId) ? devId : c_2.c();
    }

    public static String getOaId() {
        // No fallback, so this stays null until the host assigns it.
        return oaId;
    }

    public static String getSdkVersion() {
        return com.velderio.ssp.ax.e.c_2.a;
    }

}
