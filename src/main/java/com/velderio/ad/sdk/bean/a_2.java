/*
 * Immutable, serializable holder of four ad ids that are set once in the constructor and read back
 * through one getter each.
 */
package com.velderio.ad.sdk.bean;

import java.io.Serializable;

/**
 * 广告信息
 */
public class a_2 implements Serializable {
    private final String viewId;
    private final String advPlaceId;
    private final String appId;
    private final String prId;

    /**
     * Takes the view, ad place, app and pr ids in that order; being Serializable, the object can
     * travel as an intent extra, as the tests pass it to YxAdDetailsActivity.
     */
    public a_2(String viewId, String advPlaceId, String appId, String prId) {
        this.viewId = viewId;
        this.advPlaceId = advPlaceId;
        this.appId = appId;
        this.prId = prId;
    }

    public String j() {
        return viewId;
    }

    public String r() {
        return advPlaceId;
    }

    public String u() {
        return appId;
    }

    public String a() {
        return prId;
    }
}
