/*
 * Vertical white bar built in code: a blank view as tall as the system status bar, then a 48 dp
 * row with a back icon at the left and a bold, single-line title in the centre. The back icon
 * finishes the activity whose context built the layout, so that context must be an Activity. The
 * public setters show or hide each part, or restyle it after construction.
 */
package com.velderio.ad.sdk.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderio.ad.sdk.tools.i;
import com.velderio.ssp.ad.loader.R;

/**
 * 标题栏: 状态栏占位, 其下为返回按钮(关闭当前 activity)和标题
 */
public class SSPTitleLayout extends LinearLayout {
    private View statusView;
    private RelativeLayout titleLayout;
    private ImageView backImg;
    private TextView titleTV;

    public SSPTitleLayout(Context context) {
        this(context, null);
    }

    public SSPTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        statusView = new View(context);
        // Looks up the platform's status_bar_height dimension by name; if it is absent the id is 0
        // and the spacer gets zero height.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT,
                statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0));

        titleLayout = new RelativeLayout(context);
        // The order of the addView calls fixes the child indices: status spacer at 0 and title row
        // at 1; inside the row, back icon at 0 and title at 1.
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, i.a(48)));

        backImg = new ImageView(context);
        backImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 15 dp of padding on both sides widens the back icon's touch area without scaling the
        // image.
        int margin = i.a(15);
        backImg.setPadding(margin, 0, margin, 0);
        backImg.setImageResource(R.drawable.ssp_back);
        // The click casts the context to Activity and finishes it, so a non-Activity context
        // throws on the first tap.
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        // Full row height and wrapped width; with no alignment rule the icon sits at the row's
        // left.
        titleLayout.addView(backImg, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        titleTV = new TextView(context);
        titleTV.setTextSize(18);
        titleTV.setSingleLine(true);
        // Single line, cut with an ellipsis at the end, so a long title never wraps inside the 48
        // dp row.
        titleTV.setEllipsize(TextUtils.TruncateAt.END);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTV.setTextColor(Color.BLACK);
        RelativeLayout.LayoutParams titleTVParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 50 dp on both sides keep even a long, centred title clear of the back icon.
        titleTVParams.leftMargin = i.a(50);
        titleTVParams.rightMargin = i.a(50);
        titleTVParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleLayout.addView(titleTV, titleTVParams);
    }

    public void showStatusView(boolean show) {
        // GONE rather than INVISIBLE, so the hidden part takes no space and the bar shrinks.
        statusView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTitleLayout(boolean show) {
        titleLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        titleTV.setText(title);
    }

    /**
     * Colours the whole bar, the status spacer included, because both children are drawn over this
     * background.
     */
    public void setBgColor(int color) {
        setBackgroundColor(color);
    }

    public void setBackImg(int resId) {
        backImg.setImageResource(resId);
    }

    public void setFontColor(int color) {
        titleTV.setTextColor(color);
    }
}
