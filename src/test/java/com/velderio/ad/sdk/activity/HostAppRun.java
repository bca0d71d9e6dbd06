/*
 * Builds each screen with Robolectric from system properties. YxAdWebActivity gets type, data and
 * title, and the run prints the title shown and whether rich text or a URL was loaded.
 * YxAdDetailsActivity gets a url and fixed ad ids; a lifted touch sends the second-click report to
 * -Dserver, judged failed only if an error log starts with that address once the request pool
 * drains. PageActivity loads -Dpage in the web fragment.
 */
package com.velderio.ad.sdk.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderio.ad.sdk.YxAdSdk;
import com.velderio.ad.sdk.bean.a_2;
import com.velderio.ssp.ad.loader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/**
 * Plays the host app's part under Robolectric, on input given as -D properties (see README): starts
 * the SDK's three screens and prints what each shows. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HostAppRun {

    /** The host's fragment screen: the web fragment on the page given as -Dpage. */
    public static class PageActivity extends YxExtActivity {
        @Override
        public void initWidget() {
            // The URL is read from -Dpage; without that property the fragment receives a null URL.
            extFragment = new com.velderio.ad.sdk.sx.g.a_2(System.getProperty("page"));
            // handleBack is set alongside the fragment in initWidget.
            handleBack = true;
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        YxAdSdk.init(app);

        Intent web = new Intent(app, YxAdWebActivity.class)
                .putExtra(YxAdWebActivity.TYPE, Integer.parseInt(System.getProperty("type", "0")))
                .putExtra(YxAdWebActivity.DATA, System.getProperty("data"))
                .putExtra(YxAdWebActivity.TITLE, System.getProperty("title"));
        YxAdWebActivity webActivity = Robolectric.buildActivity(YxAdWebActivity.class, web).setup().get();
        // Child 1 of the title layout is its title row, and child 1 of that row is the title
        // TextView, matching the add order in SSPTitleLayout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) webActivity.findViewById(R.id.sspTitleLayout)).getChildAt(1);
        ShadowWebView webPage = shadowOf(webActivity.webView);
        // If loadDataWithBaseURL was used, the screen showed rich text and its data is printed;
        // otherwise the last loaded URL is printed.
        System.out.println("YxAdWebActivity: title \"" + ((TextView) bar.getChildAt(1)).getText() + "\", loaded "
                + (webPage.getLastLoadDataWithBaseURL() != null ? "rich text " + webPage.getLastLoadDataWithBaseURL().data
                : webPage.getLastLoadedUrl()));

        String server = System.getProperty("server");
        // Set before the details screen starts, so the second-click report goes to -Dserver.
        com.velderio.ssp.ax.e.a_2.c = server;
        Intent details = new Intent(app, YxAdDetailsActivity.class)
                .putExtra(YxAdDetailsActivity.URL, System.getProperty("url"))
                .putExtra(YxAdDetailsActivity.AD_INFO, new a_2("view-1", "place-2", "app-3", "pr-4"));
        YxAdDetailsActivity detailsActivity = Robolectric.buildActivity(YxAdDetailsActivity.class, details).setup().get();
        System.out.println("YxAdDetailsActivity: loaded " + shadowOf(detailsActivity.adWebView).getLastLoadedUrl());
        // An ACTION_UP at x 120, y 240 sends the report, with those coordinates as its x and y
        // parameters.
        detailsActivity.adWebView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 120, 240, 0));
        // Shutting down the shared pool and waiting up to 15 seconds lets the background request
        // end before the logs are read; after this the same pool accepts no new tasks in this
        // process.
        com.velderio.ssp.ax.l.b.a().shutdown();
        com.velderio.ssp.ax.l.b.a().awaitTermination(15, TimeUnit.SECONDS);
        // ssp.ax.j.a_2 logs a failed request through LogUtils.e under tag YxAdSdk with the URL
        // first, so a match here means the report failed.
        boolean failed = ShadowLog.getLogsForTag("YxAdSdk").stream()
                .anyMatch(log -> log.type == Log.ERROR && log.msg.startsWith(server));
        System.out.println("YxAdDetailsActivity: touch lifted at 120,240, second-click report "
                + (failed ? "failed" : "sent") + " to " + server);

        // Needs no intent extras; the page URL comes from -Dpage inside initWidget.
        PageActivity pageActivity = Robolectric.buildActivity(PageActivity.class).setup().get();
        // c() returns the fragment's web view, which exists once setup has created the fragment's
        // view.
        System.out.println("YxExtActivity: loaded " + shadowOf(pageActivity.extFragment.c()).getLastLoadedUrl());
    }
}
