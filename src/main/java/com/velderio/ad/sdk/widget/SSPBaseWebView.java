/*
 * WebView with JavaScript and DOM storage on that tracks each page load. An error seen between
 * start and finish decides whether the OnLoadCallback hears success with the URL or failure with
 * the error text; titles pass straight through, and progress goes to the overridable onProgress. A
 * file chooser request from the page starts a picker in the hosting Activity, whose result must be
 * passed back through onActivityResultAboveL so the stored callback is answered once and cleared.
 */
package com.velderio.ad.sdk.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports the end of each load and the page's title to its OnLoadCallback, and answers
 * the page's file chooser with the file picked in its activity.
 */
@SuppressLint("SetJavaScriptEnabled")
public class SSPBaseWebView extends WebView {
    /**
     * Request code that marks the picker's result; onActivityResultAboveL ignores results carrying
     * any other code.
     */
    private static final int FILE_CHOOSER_REQUEST = 0x5501;
    private OnLoadCallback onLoadCallback;
    /** 页面选择文件的回调, 等待 onActivityResultAboveL */
    private ValueCallback<Uri[]> filePathCallback;
    /** 当前页面的加载错误, 无错误为 null */
    private String loadError;

    public interface OnLoadCallback {
        void loadFinish(boolean success, String msg);

        void receiveTitle(String title);
    }

    public SSPBaseWebView(Context context) {
        this(context, null);
    }

    public SSPBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each start so that an error from an earlier page does not mark this
                // one as failed.
                loadError = null;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only the latest error's description is kept; it becomes the failure message at
                // finish.
                loadError = description;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (onLoadCallback != null) {
                    // Success is true only if no error arrived since onPageStarted; msg is then
                    // the URL, otherwise the error description.
                    onLoadCallback.loadFinish(loadError == null, loadError == null ? url : loadError);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwarded to onProgress so subclasses such as SSPProgressWebView can react
                // without replacing this chrome client.
                onProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onLoadCallback != null) {
                    onLoadCallback.receiveTitle(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Kept until the activity result arrives; returning true tells the WebView that
                // the callback will be answered.
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, null), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    public void setOnLoadCallback(OnLoadCallback onLoadCallback) {
        this.onLoadCallback = onLoadCallback;
    }

    /** 加载进度 0-100 */
    protected void onProgress(int progress) {
    }

    /**
     * 把选择的文件交给页面的回调, 取消时为 null
     */
    public void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) {
            return;
        }
        // A cancelled pick, missing data or a null data URI all yield null, which tells the page
        // that nothing was chosen.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        // Cleared so that a repeated result cannot answer the same callback twice.
        filePathCallback = null;
    }
}
