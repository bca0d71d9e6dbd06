/*
 * Adds a thin horizontal ProgressBar as a child of the web view; it stays hidden until onProgress
 * reports a load and hides again at 100.
 */
package com.velderio.ad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.velderio.ad.sdk.tools.i;

/**
 * SSPBaseWebView with a progress bar across its top that follows the load and hides when it ends.
 */
public class SSPProgressWebView extends SSPBaseWebView {
    private ProgressBar progressBar;

    public SSPProgressWebView(Context context) {
        this(context, null);
    }

    public SSPProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(GONE);
        // Absolute layout params at position 0,0, full width and 3 dp high, so the bar lies over
        // the page's top edge.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, i.a(3), 0, 0));
    }

    @Override
    protected void onProgress(int progress) {
        // Visible from 0 to 99 and hidden at 100, which marks the end of the load.
        progressBar.setVisibility(progress == 100 ? GONE : VISIBLE);
        progressBar.setProgress(progress);
    }
}
