/*
 * Shows one piece of content in a web view under a configurable title bar, with every setting read
 * from the launching Intent. onCreate inflates the layout and calls init. init binds the views in
 * initWidget, reads the extras in getData, and only then configures the title bar and loads the
 * page. The TYPE extra decides whether data is loaded as a URL, as a path appended to ASSETS, or
 * as inline markup. Back steps through the page history before leaving, and onDestroy empties,
 * detaches and destroys the web view.
 */
package com.velderio.ad.sdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.velderio.ad.sdk.tools.LogUtils;
import com.velderio.ad.sdk.widget.SSPBaseWebView;
import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ad.sdk.widget.SSPTitleLayout;
import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.ax.e.b;
import com.velderio.ssp.ax.e.c_2;

public class YxAdWebActivity extends YxBaseActivity {

    /**
     * Keys for the Intent extras read in getData; a caller must fill the Intent under these same
     * constants and store one of the T_ values under TYPE.
     */
    public static final String ASSETS = com.velderio.ssp.ax.i.c_2.a(c_2.M3);
    public static final String TYPE = com.velderio.ssp.ax.i.c_2.a(c_2.K3);
    // link 0
    public static final int T_LINK = 0;
    // richText 1
    public static final int T_RICH_TEXT = 1;
    // assets 2
    public static final int T_ASSETS = 2;
    public static final String SHOW_TITLE = com.velderio.ssp.ax.i.c_2.a(b.Q);
    public static final String SHOW_STATUS_VIEW = com.velderio.ssp.ax.i.c_2.a(b.R);
    public static final String TITLE = com.velderio.ssp.ax.i.c_2.a(c_2.v2);
    public static final String TITLE_BAR_BG_COLOR = com.velderio.ssp.ax.i.c_2.a(c_2.L3);
    public static final String TITLE_THEME_WHITE = com.velderio.ssp.ax.i.c_2.a(b.S);
    public static final String DATA = com.velderio.ssp.ax.i.c_2.a(c_2.I2);
    /** type */
    private int type;
    /** 布局sspContentLayout */
    private ViewGroup contentLayout;
    /** 数据 */
    private String data;
    /** 标题栏控件 */
    private SSPTitleLayout sspTitleLayout;
    /** 是否显示安卓通知样式状态栏 */
    private boolean showStatusView;
    /** 是否显示自定义标题栏 */
    private boolean showTitle;
    /** 标题栏标题信息 */
    private String titleInfo;
    /** 标题栏背景色 */
    private String titleBarBgColor;
    /** 是否使用白色标题栏主题 true白色  false灰色 */
    private boolean useWhiteTitleTheme;
    /** 显示富文本或链接的WebView控件 */
    protected SSPProgressWebView webView;

    /**
     * Missing keys fall back to defaults: TYPE to T_LINK, both visibility flags to true and the
     * white theme to false. Without an Intent the fields keep their Java defaults, so data stays
     * null and init stops early.
     */
    private void getData() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra(TYPE, T_LINK);
            data = getIntent().getStringExtra(DATA);
            showStatusView = getIntent().getBooleanExtra(SHOW_STATUS_VIEW, true);
            showTitle = getIntent().getBooleanExtra(SHOW_TITLE, true);
            titleInfo = getIntent().getStringExtra(TITLE);
            titleBarBgColor = getIntent().getStringExtra(TITLE_BAR_BG_COLOR);
            useWhiteTitleTheme = getIntent().getBooleanExtra(TITLE_THEME_WHITE, false);
        }

        if (LogUtils.d) LogUtils.d("type=" + type + "  ,  data=" + data + "  ,  showStatusView=" + showStatusView
                + "  ,  showTitle=" + showTitle + "  ,  title=" + titleInfo + "  ,  titleBarBgColor=" + titleBarBgColor
                + "  ,  useWhiteTitleTheme=" + useWhiteTitleTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssp_activity_web);
        init();
    }

    private void init() {
        // 初始化
        initWidget();
        //  获取数据
        getData();

        // With null or empty data nothing is loaded and the title bar keeps its layout defaults.
        if (TextUtils.isEmpty(data)) {
            LogUtils.e(com.velderio.ssp.ax.i.c_2.a(c_2.N3));
            return;
        }

        // 根据主题设置系统状态栏Theme
        com.velderio.ad.sdk.tools.b.a(this, !useWhiteTitleTheme);
        // 设置是否影藏安卓通知样式状态栏
        sspTitleLayout.showStatusView(showStatusView);
        // 设置是否显示自定义样式标题栏
        sspTitleLayout.showTitleLayout(showTitle);
        // 设置标题
        if (!TextUtils.isEmpty(titleInfo)) {
            sspTitleLayout.setTitle(titleInfo);
        }
        // 设置titleLayout背景色
        if (!TextUtils.isEmpty(titleBarBgColor)) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException for any other string.
            sspTitleLayout.setBgColor(Color.parseColor(titleBarBgColor));
        }

        if (useWhiteTitleTheme) {
            sspTitleLayout.setBackImg(R.drawable.ssp_icon_white_back);
            sspTitleLayout.setFontColor(Color.WHITE);
        }

        // A type outside 0 to 2 matches no case and the view stays empty. For example, TYPE 2 with
        // data "help.html" loads ASSETS directly followed by "help.html", so data must carry the
        // rest of the path.
        switch (type) {
            case T_LINK:
                webView.loadUrl(data);
                break;
            case T_ASSETS:
                webView.loadUrl(ASSETS + data);
                break;
            case T_RICH_TEXT:
                // 适应屏幕
                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // Only the inline-markup case changes these settings; URL and asset loads keep the
                // view's existing settings.
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.loadDataWithBaseURL("", data, com.velderio.ssp.ax.i.c_2.a(c_2.I3),
                        com.velderio.ssp.ax.i.c_2.a(c_2.J3), null);
                break;
        }
    }

    /**
     * 载入控件
     */
    protected void initWidget() {
        contentLayout = findViewById(R.id.sspContentLayout);
        // 标题栏
        sspTitleLayout = findViewById(R.id.sspTitleLayout);
        webView = findViewById(R.id.ssp_web_view);
        webView.setOnLoadCallback(new SSPBaseWebView.OnLoadCallback() {
            @Override
            public void loadFinish(boolean success, String msg) {
            }

            @Override
            public void receiveTitle(String title) {
                // A page title is used only when no TITLE extra was given. With titleInfo null and
                // a page titled "News", the bar shows "News"; with titleInfo "Offer" it keeps
                // "Offer". Empty page titles are ignored.
                if (TextUtils.isEmpty(titleInfo) && !TextUtils.isEmpty(title)) {
                    sspTitleLayout.setTitle(title);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed while the web view has an earlier page; with no history left,
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first and dismisses the base class dialogs before the web view is
        // torn down.
        super.onDestroy();

        // Nulling the field afterwards makes any later teardown skip this block, and an exception
        // is logged rather than thrown out of onDestroy.
        if (webView != null && contentLayout != null) {
            try {
                webView.loadDataWithBaseURL(null, "", com.velderio.ssp.ax.i.c_2.a(c_2.I3),
                        com.velderio.ssp.ax.i.c_2.a(c_2.J3), null);
                webView.clearHistory();
                contentLayout.removeView(webView);
                webView.destroy();
                webView = null;
                LogUtils.d(com.velderio.ssp.ax.i.c_2.a(c_2.n3));
            } catch (Exception e) {
                LogUtils.e(com.velderio.ssp.ax.i.c_2.a(c_2.o3) + e.getMessage());
            }
        }
    }
}
