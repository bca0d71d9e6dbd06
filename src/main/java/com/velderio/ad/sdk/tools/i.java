/*
 * Converts dp to whole pixels with the display density of YxAdSdk's context.
 */
package com.velderio.ad.sdk.tools;

import com.velderio.ad.sdk.YxAdSdk;

public class i {

    /**
     * dp 转 px
     */
    public static int a(int dp) {
        // Adding 0.5 before the cast rounds to nearest: 3 dp at density 2.75 gives 8.75, so 8.
        return (int) (dp * YxAdSdk.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
