/*
 * Robolectric tests of YxAdDetailsActivity, each started through start(). They check that the page
 * URL loads and the title fills a bar whose back child finishes the screen, and that a lifted
 * touch sends the ad ids and touch point to the second-click address. They also check how links,
 * custom schemes, downloads and SSL errors are handled, and that the JavaScript interface and the
 * back key behave as asserted.
 */
package com.velderio.ad.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velderio.ad.sdk.YxAdSdk;
import com.velderio.ad.sdk.bean.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YxAdDetailsActivityTest {

    /**
     * Every test starts with the ids v1, p2, app3 and pr4; the report test expects exactly these
     * in the query.
     */
    private YxAdDetailsActivity start(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YxAdDetailsActivity.class)
                .putExtra(YxAdDetailsActivity.URL, url)
                .putExtra(YxAdDetailsActivity.AD_INFO, new a_2("v1", "p2", "app3", "pr4"));
        return Robolectric.buildActivity(YxAdDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void pageLoadsUrlAndShowsTitle() {
        YxAdDetailsActivity activity = start("https://ad.example/page");
        ShadowWebView web = shadowOf(activity.adWebView);
        assertEquals("https://ad.example/page", web.getLastLoadedUrl());
        // Calls the chrome client directly because Robolectric loads no real page, then checks
        // that the title reaches the bar's second child.
        web.getWebChromeClient().onReceivedTitle(activity.adWebView, "Ad page");
        ViewGroup titleBar = activity.findViewById(YxAdDetailsActivity.TITLE_BAR_ID);
        assertEquals("Ad page", ((TextView) titleBar.getChildAt(1)).getText().toString());

        // Child 0 of the title bar acts as the back button; clicking it must finish the activity.
        titleBar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void liftedTouchSendsSecondClickReport() throws Exception {
        // Capacity one, because exactly one report is expected; add would throw on a second
        // request.
        BlockingQueue<String> queries = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the path and query of each request for the assertion.
            queries.add(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getQuery());
            // Status 200 with length -1 sends a response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            // Points the second-click address at the local server before the activity starts.
            com.velderio.ssp.ax.e.a_2.c = "http://127.0.0.1:" + server.getAddress().getPort() + "/click";
            YxAdDetailsActivity activity = start("https://ad.example/page");
            activity.adWebView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 12, 34, 0));
            // Expected query order: view id v1, place p2, app app3, pr pr4, then x 12 and y 34
            // from the event; poll waits up to 10 seconds because the request runs on a background
            // thread, and returns null on timeout.
            assertEquals("/click?yxviewid=v1&advplaceid=p2&appid=app3&pr_id=pr4&x=12&y=34",
                    queries.poll(10, TimeUnit.SECONDS));
        } finally {
            // Stops the server even when the assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void linksDownloadsAndSslErrors() {
        YxAdDetailsActivity activity = start("https://ad.example/page");
        ShadowWebView web = shadowOf(activity.adWebView);
        // An http link must load in the same web view rather than being passed to another app.
        web.getWebViewClient().shouldOverrideUrlLoading(activity.adWebView, "http://ad.example/next");
        assertEquals("http://ad.example/next", web.getLastLoadedUrl());

        // another scheme with no app to handle it: nothing starts
        web.getWebViewClient().shouldOverrideUrlLoading(activity.adWebView, "yxapp://open");
        // No activity handles the yxapp scheme yet, so nothing may be started and the call must
        // not throw.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A VIEW filter with DEFAULT category for yxapp, registered on a fake activity, makes the
        // same link resolvable.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("yxapp");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.host", "com.host.Open"));
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.host", "com.host.Open"), filter);
        web.getWebViewClient().shouldOverrideUrlLoading(activity.adWebView, "yxapp://open");
        // Once resolvable, the link is started as an intent whose data is that URI.
        assertEquals(Uri.parse("yxapp://open"), shadowOf(activity).getNextStartedActivity().getData());

        // A download must be passed on as a browsable VIEW intent for its URL.
        web.getDownloadListener().onDownloadStart("https://ad.example/app.apk", "", "", "", 1);
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals(Uri.parse("https://ad.example/app.apk"), download.getData());
        // a download link that no installed app handles leaves the page open
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        web.getDownloadListener().onDownloadStart("https://ad.example/other.apk", "", "", "", 1);
        assertFalse(activity.isFinishing());

        boolean[] cancelled = {false};
        // A handler whose cancel records the call; the SSL error must be cancelled, and the error
        // object itself is passed as null.
        web.getWebViewClient().onReceivedSslError(activity.adWebView, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void jsBridgeAnswersDeviceIdAndBackKeySetsResult() {
        // A host-set devId that the JavaScript interface is expected to return.
        YxAdSdk.devId = "dev-42";
        YxAdDetailsActivity activity = start("https://ad.example/page");
        // Looks the bridge up under the name that c_2.a gives for c_2.p, then casts it to JsApi.
        String name = com.velderio.ssp.ax.i.c_2.a(com.velderio.ssp.ax.e.c_2.p);
        YxAdDetailsActivity.JsApi api = (YxAdDetailsActivity.JsApi) shadowOf(activity.adWebView).getJavascriptInterface(name);
        assertEquals("dev-42", api.getDeviceId());
        // Reset so that other tests see no host devId.
        YxAdSdk.devId = null;

        // The back key must be consumed (true), set RESULT_CODE as the result and finish the
        // activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(YxAdDetailsActivity.RESULT_CODE, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
