/*
 * Base class that keeps the WebView given at construction in a protected field for subclasses.
 */
package com.velderio.ad.sdk.core;

import android.webkit.WebView;

/**
 * 页面 JS 接口的基类
 */
public class JsBridge {
    protected final WebView webView;

    public JsBridge(WebView webView) {
        this.webView = webView;
    }
}
