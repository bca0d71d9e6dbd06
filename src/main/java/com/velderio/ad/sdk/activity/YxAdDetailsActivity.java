/*
 * Shows an ad's landing page full screen in a WebView, under a title bar with a back button, the
 * page title and a divider, plus a horizontal progress bar. onCreate reads the ad info and device
 * id, then initView builds every view in code and loads the URL from the intent. Links starting
 * with http stay in the same WebView, other schemes go to a matching installed app, and downloads
 * go to a browsable activity. Each finger lift on the page sends a click report with ad fields and
 * touch coordinates. onDestroy tears the WebView down.
 */
package com.velderio.ad.sdk.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velderio.ad.sdk.YxAdSdk;
import com.velderio.ad.sdk.bean.a_2;
import com.velderio.ad.sdk.core.JsBridge;
import com.velderio.ad.sdk.tools.i;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.ax.e.c_2;

import java.util.List;


@SuppressLint("SetJavaScriptEnabled")
public class YxAdDetailsActivity extends YxBaseActivity {

    /**
     * Intent extra keys. Callers must put the landing URL and a serializable a_2 under these same
     * decoded names.
     */
    public static final String URL = com.velderio.ssp.ax.i.c_2.a(c_2.m);
    public static final String AD_INFO = com.velderio.ssp.ax.i.c_2.a(c_2.l);
    /**
     * View id for the progress bar. The two ids below are referenced by RelativeLayout BELOW
     * rules.
     */
    private static final int progressId = 18;
    /**
     * Result set only when the back key closes the page. Closing through the title-bar button
     * leaves the default result.
     */
    public static final int RESULT_CODE = 0x1111;
    public static final int TITLE_BAR_ID = 0x11112;
    public static final int DIVIDER_ID = 0x11113;
    private RelativeLayout bglLayout;
    private String errorUrl = "";
    private ProgressBar progressbar;
    private RelativeLayout titleRLayout;
    public WebView adWebView;
    private View divider;
    private TextView titleTV;
    private a_2 adInfo;
    private AlertDialog alertDialog;
    /**
     * Device id captured once in onCreate and handed to page scripts through JsApi.
     */
    private String jsId;


    // 防止 activity 销毁后 webview 泄漏
    private void destroyWebView() {
        // Clearing the clients first stops callbacks from reaching this activity's views while the
        // page is torn down. Loading empty content halts the running page.
        if (adWebView != null) {
            adWebView.setWebViewClient(null);
            adWebView.setWebChromeClient(null);
            adWebView.loadDataWithBaseURL(null, "", com.velderio.ssp.ax.i.c_2.a(c_2.I3),
                    com.velderio.ssp.ax.i.c_2.a(c_2.J3), null);
            adWebView.clearHistory();
            // The view must be detached from its parent before destroy.
            if (adWebView.getParent() != null) {
                bglLayout.removeView(adWebView);
            }
            adWebView.removeAllViews();
            adWebView.destroy();
            // Nulling the field makes a second call a no-op.
            adWebView = null;
        }
    }

    /**
     * Returns an empty string when no ad info was passed, so the report goes to the bare base URL.
     * For a tap at (120, 340) the query ends with "&x=120&y=340".
     */
    private String getSecondClickParam(int x, int y) {
        if (adInfo == null) {
            return "";
        }
        return "?yxviewid=" + adInfo.j() + "&advplaceid=" + adInfo.r()
                + "&appid=" + adInfo.u() + "&pr_id=" + adInfo.a() + "&x=" + x + "&y=" + y;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null if the extra is missing. getSecondClickParam handles that case.
        adInfo = (a_2) getIntent().getSerializableExtra(AD_INFO);
        jsId = YxAdSdk.getDevId();
        initView();
    }

    @Override
    protected void onDestroy() {
        destroyWebView();
        super.onDestroy();
    }

    private boolean isInstall(Intent intent) {
        // True when at least one activity matches the intent under MATCH_DEFAULT_ONLY.
        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (list != null && list.size() > 0) {
            return true;
        } else {
            return false;
        }

    }

    //唤起第三方链接对应的应用
    private boolean openApp(String urlP) {
        // Returns true only after an activity was started. shouldOverrideUrlLoading ignores the
        // result.
        if (TextUtils.isEmpty(urlP)) {
            return false;
        }

        try {
            if (urlP.startsWith(com.velderio.ssp.ax.i.c_2.a(c_2.G3)) && urlP.startsWith(com.velderio.ssp.ax.i.c_2.a(c_2.F3))
                    && urlP.startsWith(com.velderio.ssp.ax.i.c_2.a(c_2.H3))) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlP));
            // CLEAR_TASK together with NEW_TASK starts the target in a fresh task, not on top of
            // this page.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!isInstall(intent)) {
                return false;
            }
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list == null || list.isEmpty()) {
                return false;
            }
            if (list.get(0) == null) {
                return false;
            }
            // Any exception from parsing, resolving or starting is swallowed and yields false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 初始化广告web界面
     */
    @SuppressLint({"JavascriptInterface", "ClickableViewAccessibility"})
    public void initView() {
        // Layout: the title bar sits at the top and the divider sits below it. The WebView sits
        // below the divider. The progress bar has no position rule, so it is drawn at the top over
        // the title bar.
        this.bglLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams baseParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        bglLayout.setLayoutParams(baseParams);
        setContentView(bglLayout);


        titleRLayout = new RelativeLayout(this);
        titleRLayout.setId(TITLE_BAR_ID);
        RelativeLayout.LayoutParams titleRLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleRLayout.setLayoutParams(titleRLayoutParams);
        bglLayout.addView(titleRLayout);


        ImageView closeBtn = new ImageView(this);
        closeBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int margin = i.a(15);

        RelativeLayout.LayoutParams closeIvParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        closeBtn.setPadding(margin, margin, margin, margin);
        closeBtn.setLayoutParams(closeIvParams);
        closeBtn.setImageResource(R.drawable.ssp_back);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleRLayout.addView(closeBtn);

        titleTV = new TextView(this);
        titleTV.setTextSize(18);
        titleTV.setSingleLine(true);
        titleTV.setEllipsize(TextUtils.TruncateAt.END);
        titleTV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTV.setTextColor(Color.BLACK);


        //设置文本内容相对于布局居中
        RelativeLayout.LayoutParams titleTVParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTVParams.leftMargin = i.a(30);
        titleTVParams.rightMargin = i.a(30);
        titleTVParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTV.setLayoutParams(titleTVParams);
        titleRLayout.addView(titleTV);


        //分割线
        divider = new View(this);
        divider.setId(DIVIDER_ID);
        divider.setBackgroundColor(Color.parseColor("#ECECEC"));
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        // The rule needs titleRLayout's id, which is why TITLE_BAR_ID is set before this.
        dividerParams.addRule(RelativeLayout.BELOW, titleRLayout.getId());
        divider.setLayoutParams(dividerParams);
        bglLayout.addView(divider);


        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setId(progressId);
        progressbar.setFadingEdgeLength(100);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, i.a(5));
        progressbar.setLayoutParams(progressParams);
        bglLayout.addView(progressbar);


        String url = getIntent().getStringExtra(URL);
        this.errorUrl = getIntent().getStringExtra(com.velderio.ssp.ax.i.c_2.a(c_2.q));
        this.adWebView = new WebView(this);
        // JavaScript is needed for the page to call JsApi.
        this.adWebView.getSettings().setJavaScriptEnabled(true);
        this.adWebView.getSettings().setAllowFileAccess(false);
        this.adWebView.getSettings().setLoadWithOverviewMode(true);
        this.adWebView.getSettings().setUseWideViewPort(true);
        // setting this webview handle javascript window.open
        this.adWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 对于本地存储的处理
        this.adWebView.getSettings().setDomStorageEnabled(true);
        // Every load is fetched from the network, not from the WebView cache.
        this.adWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.adWebView.setDownloadListener(new MyWebViewDownLoadListener());
        RelativeLayout.LayoutParams adWebViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        adWebViewLayoutParams
                .addRule(RelativeLayout.BELOW, divider.getId());
        this.adWebView.setLayoutParams(adWebViewLayoutParams);
        this.adWebView.setHorizontalScrollBarEnabled(true); // 设置滚动条显示
        this.adWebView.requestFocus();

        //h5跳转功能
        this.adWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts that load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true always stops the WebView's own navigation. http and https links
                // are reloaded here, and other schemes go to openApp.
                if (view != null) {
                    if (url.startsWith("http")) { //http和https当正常链接打开
                        view.loadUrl(url);
                    } else {
                        //链接地址是自定义协议，当作应用打开
                        openApp(url);
                    }
                }
                return true;
            }
        });
        // Must be set for onProgressChanged and onReceivedTitle to drive the progress bar and
        // title.
        this.adWebView.setWebChromeClient(new WebChromeClient());
        this.adWebView.addJavascriptInterface(new JsApi(adWebView), com.velderio.ssp.ax.i.c_2.a(c_2.p));

        this.adWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One report per finger lift, including lifts that end scrolls. Coordinates are
                // view-relative and truncated by the int cast, so 120.7 becomes 120.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String clickUrl = com.velderio.ssp.ax.e.a_2.c + getSecondClickParam((int) event.getX(), (int) event
                            .getY());
                    new com.velderio.ssp.ax.j.a_2().a(clickUrl, null);
                }
                // Returning false lets the WebView still handle the touch, so scrolling and link
                // clicks keep working.
                return false;
            }
        });
        this.adWebView.loadUrl(url);
        bglLayout.addView(this.adWebView);
    }

    public class JsApi extends JsBridge {

        public JsApi(WebView webView) {
            super(webView);
        }

        @JavascriptInterface
        public String getDeviceId() {
            // Returns the id captured in onCreate: the host-set devId, or its fallback.
            return jsId;
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress runs 0 to 100, matching the bar's default maximum. A later navigation
            // starts below 100, so the bar is shown again.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);// 加载完网页进度条消失
            } else {
                if (progressbar.getVisibility() == View.GONE) { // 开始加载时候显示加载动画
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress); // 设置加载进度
            }
            super.onProgressChanged(view, newProgress);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) { // 获取网页标题
            super.onReceivedTitle(view, title);
            // The single-line title view ellipsizes long titles at the end.
            titleTV.setText(title);
        }
    }

    // 返回键关闭页面并回传结果
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the page instead of stepping back through WebView history. The event
        // is consumed, and other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(RESULT_CODE, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    private class MyWebViewDownLoadListener implements
            DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            // The download is delegated to any app that opens the URL as browsable. If none
            // exists, the exception is swallowed and nothing happens.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }


}
