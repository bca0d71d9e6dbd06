/*
 * Switches the status bar icons of an activity's window between dark and light.
 */
package com.velderio.ad.sdk.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class b {

    /**
     * 状态栏图标: dark 为 true 时深色, 否则浅色
     */
    public static void a(Activity activity, boolean dark) {
        // The light-status-bar flag exists only from API 23 (M), so older versions return with the
        // icons unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Reads the current flags and sets or clears only the light-status-bar bit, leaving the
        // other bits intact.
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
