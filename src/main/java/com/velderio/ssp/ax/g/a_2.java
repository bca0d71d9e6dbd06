/*
 * Dialog built in code: a vertical layout holding a larger title, padded content text and two
 * equal-width buttons. a(String, String, String, String) fills in all four texts and a(a_3) sets
 * the listener. Both buttons share one click handler that first dismisses the dialog and then
 * reports cancel or confirm.
 */
package com.velderio.ssp.ax.g;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velderio.ad.sdk.tools.i;

/**
 * 确认 dialog: 标题, 内容, 取消和确认按钮; 按钮关闭 dialog 并回调监听
 */
public class a_2 extends Dialog {
    private TextView titleTV;
    private TextView contentTV;
    private Button cancelBtn;
    private Button okBtn;
    private a_3 listener;

    public interface a_3 {
        /** 取消 */
        void a();

        /** 确认 */
        void b();
    }

    public a_2(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = i.a(20);
        layout.setPadding(padding, padding, padding, padding);
        titleTV = new TextView(context);
        titleTV.setTextSize(18);
        layout.addView(titleTV);
        contentTV = new TextView(context);
        // Vertical padding only, reusing the 20 dp value, so the content is spaced from both the
        // title and the buttons.
        contentTV.setPadding(0, padding, 0, padding);
        layout.addView(contentTV);

        LinearLayout buttons = new LinearLayout(context);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closed.
                dismiss();
                // Any view other than cancelBtn counts as confirm; with no listener set, a click
                // only dismisses.
                if (listener != null && v == cancelBtn) {
                    listener.a();
                } else if (listener != null) {
                    listener.b();
                }
            }
        };
        cancelBtn = new Button(context);
        cancelBtn.setOnClickListener(onClick);
        okBtn = new Button(context);
        okBtn.setOnClickListener(onClick);
        // Zero width with weight 1 on each button splits the row into two equal halves.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(okBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    public void a(String title, String content, String cancelTitle, String okTitle) {
        titleTV.setText(title);
        contentTV.setText(content);
        cancelBtn.setText(cancelTitle);
        okBtn.setText(okTitle);
    }
}
