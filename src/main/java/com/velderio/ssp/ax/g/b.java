/*
 * Loading dialog: a centred vertical layout with an indeterminate ProgressBar above a text that
 * a(String) fills in.
 */
package com.velderio.ssp.ax.g;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velderio.ad.sdk.tools.i;

/**
 * 加载 dialog: 进度圈和提示文字
 */
public class b extends Dialog {
    private TextView messageTV;

    public b(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only outside touches are blocked; cancelable stays at its default, so the back key can
        // still close it.
        setCanceledOnTouchOutside(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = i.a(20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        messageTV = new TextView(context);
        layout.addView(messageTV);
        setContentView(layout);
    }

    public void a(String message) {
        messageTV.setText(message);
    }
}
