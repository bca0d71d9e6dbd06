/*
 * Fragment that shows one web page: the URL stored in its arguments under YxAdWebActivity.DATA is
 * loaded into a new SSPProgressWebView when the view is created. The other methods let the hosting
 * activity ask whether the page can go back, go back, reach the view and release it. The web view
 * exists only from onCreateView until b(), and the back methods rely on that window.
 */
package com.velderio.ad.sdk.sx.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velderio.ad.sdk.activity.YxAdWebActivity;
import com.velderio.ad.sdk.widget.SSPProgressWebView;

/**
 * 网页 Fragment: 用 SSPProgressWebView 加载给定的页面
 */
public class a_2 extends Fragment {
    private SSPProgressWebView webView;

    /**
     * No-argument constructor the framework uses when it recreates the fragment; the restored
     * arguments then still hold the URL.
     */
    public a_2() {
    }

    public a_2(String url) {
        Bundle args = new Bundle();
        args.putString(YxAdWebActivity.DATA, url);
        // The URL is kept in the arguments rather than in a field, so it survives recreation of
        // the fragment.
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new SSPProgressWebView(requireActivity());
        // requireArguments throws if no arguments were ever set, for example when only the
        // no-argument constructor was used.
        webView.loadUrl(requireArguments().getString(YxAdWebActivity.DATA));
        return webView;
    }

    /** 网页能否后退 */
    public boolean a() {
        return webView != null && webView.canGoBack();
    }

    /** 释放网页 */
    public void b() {
        if (webView != null) {
            // The view is detached from its parent before destroy, and the field is cleared so
            // that a() afterwards returns false.
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    public SSPProgressWebView c() {
        return webView;
    }

    /** 网页后退 */
    public void d() {
        // Throws NullPointerException before onCreateView or after b(); callers check a() first.
        webView.goBack();
    }
}
