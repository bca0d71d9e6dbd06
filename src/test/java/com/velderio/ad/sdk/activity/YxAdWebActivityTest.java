/*
 * Robolectric tests drive YxAdWebActivity through Intent extras: TYPE picks link, rich-text or
 * assets loading, and DATA carries the URL, markup or asset name. Each test starts the activity
 * with start(), reads the ShadowWebView to see what was loaded, and inspects the title bar through
 * bar() and title(), which rely on fixed child positions inside SSPTitleLayout. The cases cover
 * page titles against an explicit TITLE, back-key history, title bar colour and icon, the status
 * bar flag, and the logged error when DATA is absent.
 */
package com.velderio.ad.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velderio.ad.sdk.widget.SSPTitleLayout;
import com.velderio.ssp.ad.loader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YxAdWebActivityTest {

    private YxAdWebActivity start(Intent intent) {
        // setClass fills in the component, so callers can pass a bare Intent that holds only
        // extras.
        intent.setClass(RuntimeEnvironment.getApplication(), YxAdWebActivity.class);
        // setup() runs create, start and resume, so the web view has its clients and its first
        // load before any assertion.
        return Robolectric.buildActivity(YxAdWebActivity.class, intent).setup().get();
    }

    private static ViewGroup bar(YxAdWebActivity activity) {
        // Child 1 of SSPTitleLayout is the bar, with the back icon at index 0 and the title text
        // at index 1; child 0 is the view that SHOW_STATUS_VIEW false hides. Reordering the layout
        // breaks both helpers.
        return (ViewGroup) ((SSPTitleLayout) activity.findViewById(R.id.sspTitleLayout)).getChildAt(1);
    }

    private static String title(YxAdWebActivity activity) {
        return ((TextView) bar(activity).getChildAt(1)).getText().toString();
    }

    @Test
    public void linkLoadsWithPageTitleAndBackWalksHistory() {
        YxAdWebActivity activity = start(new Intent()
                .putExtra(YxAdWebActivity.TYPE, YxAdWebActivity.T_LINK).putExtra(YxAdWebActivity.DATA, "https://a.example/1"));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("https://a.example/1", web.getLastLoadedUrl());
        // The title callback is fired by hand so the bar text can be checked against it.
        web.getWebChromeClient().onReceivedTitle(activity.webView, "Page one");
        assertEquals("Page one", title(activity));

        // Two history entries make canGoBack true; goBack steps back one entry, so the second back
        // press has nowhere to go and finishes the activity.
        web.pushEntryToHistory("https://a.example/1");
        web.pushEntryToHistory("https://a.example/2");
        assertTrue(activity.webView.canGoBack());
        // DOWN and UP are sent together as one full key press, so the test holds whichever of the
        // two the activity acts on.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void richTextAndAssetsLoadWithTitleBarStyle() {
        YxAdWebActivity activity = start(new Intent()
                .putExtra(YxAdWebActivity.TYPE, YxAdWebActivity.T_RICH_TEXT).putExtra(YxAdWebActivity.DATA, "<p>hi</p>")
                .putExtra(YxAdWebActivity.TITLE, "Notice").putExtra(YxAdWebActivity.TITLE_BAR_BG_COLOR, "#3366FF")
                .putExtra(YxAdWebActivity.TITLE_THEME_WHITE, true).putExtra(YxAdWebActivity.SHOW_STATUS_VIEW, false));
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals("<p>hi</p>", web.getLastLoadDataWithBaseURL().data);
        // an explicit TITLE wins over the page's title
        web.getWebChromeClient().onReceivedTitle(activity.webView, "Page title");
        assertEquals("Notice", title(activity));
        SSPTitleLayout titleLayout = activity.findViewById(R.id.sspTitleLayout);
        assertEquals(Color.parseColor("#3366FF"), ((ColorDrawable) titleLayout.getBackground()).getColor());
        assertEquals(View.GONE, titleLayout.getChildAt(0).getVisibility());
        assertEquals(Color.WHITE, ((TextView) bar(activity).getChildAt(1)).getCurrentTextColor());
        assertEquals(R.drawable.ssp_icon_white_back,
                shadowOf(((ImageView) bar(activity).getChildAt(0)).getDrawable()).getCreatedFromResId());
        // The white theme clears the light-status-bar flag, while the assets case, which sets no
        // theme, expects it set.
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        activity = start(new Intent().putExtra(YxAdWebActivity.TYPE, YxAdWebActivity.T_ASSETS)
                .putExtra(YxAdWebActivity.DATA, "help.html").putExtra(YxAdWebActivity.SHOW_TITLE, false));
        assertEquals(YxAdWebActivity.ASSETS + "help.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.GONE, bar(activity).getVisibility());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void emptyDataLogsAndLoadsNothing() {
        YxAdWebActivity activity = start(new Intent().putExtra(YxAdWebActivity.TYPE, YxAdWebActivity.T_LINK));
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        // The expected text is whatever c_2.a returns for N3, so the check does not hard-code the
        // literal message.
        String error = com.velderio.ssp.ax.i.c_2.a(com.velderio.ssp.ax.e.c_2.N3);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> error.equals(log.msg)));
    }
}
