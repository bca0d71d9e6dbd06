/*
 * Finds the running Application without a Context by calling ActivityThread.currentApplication
 * through reflection.
 */
package com.velderio.ad.sdk.tools;

import android.content.Context;

public class l_2 {

    /**
     * 当前运行的 Application
     */
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // Any reflection failure yields null, so callers must handle a null context.
            return null;
        }
    }
}
