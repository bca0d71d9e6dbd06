/*
 * Robolectric tests host YxExtActivity through two subclasses: PageActivity assigns extFragment
 * and handleBack in initWidget, and EmptyActivity assigns nothing. The first test follows one page
 * from its load into the fragment container through pause and resume, back-key history, file
 * chooser results and destruction. The second checks that with no fragment set the container stays
 * empty and an error is logged.
 */
package com.velderio.ad.sdk.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velderio.ad.sdk.sx.g.a_2;
import com.velderio.ad.sdk.widget.SSPProgressWebView;
import com.velderio.ssp.ad.loader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class YxExtActivityTest {

    public static class PageActivity extends YxExtActivity {
        @Override
        public void initWidget() {
            // initWidget runs during setup, so the fragment assigned here is in place by the time
            // the container is filled.
            extFragment = new a_2("https://ext.example/1");
            handleBack = true;
        }
    }

    public static class EmptyActivity extends YxExtActivity {
        @Override
        public void initWidget() {
        }
    }

    @Test
    public void hostsFragmentPageAndForwardsLifecycle() {
        ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class).setup();
        PageActivity activity = controller.get();
        // c() yields the fragment's SSPProgressWebView while the activity lives; after destroy the
        // test expects it to return null.
        SSPProgressWebView webView = activity.extFragment.c();
        ViewGroup container = activity.findViewById(R.id.ssp_fragment_container);
        assertSame(webView, container.getChildAt(0));
        // The title layout must be the first child of the container's parent, above the page.
        assertSame(activity.titleLayout, ((ViewGroup) container.getParent()).getChildAt(0));
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://ext.example/1", web.getLastLoadedUrl());

        controller.pause();
        assertTrue(web.wasOnPauseCalled());
        controller.resume();
        assertTrue(web.wasOnResumeCalled());

        web.pushEntryToHistory("https://ext.example/1");
        web.pushEntryToHistory("https://ext.example/2");
        // Only ACTION_DOWN is sent here, so the back step must already happen on key down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // the page asks for a file: the chosen one reaches its callback
        Uri[][] chosen = new Uri[1][];
        // The one-slot array lets the lambda store the delivered value; the chooser params are
        // passed as null.
        web.getWebChromeClient().onShowFileChooser(webView, value -> chosen[0] = value, null);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri file = Uri.parse("content://files/1");
        // An OK result whose data is one Uri must reach the callback as a one-element array, and
        // the cancelled result below must reach it as null.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen[0]);
        web.getWebChromeClient().onShowFileChooser(webView, value -> chosen[0] = value, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]);

        controller.pause().stop().destroy();
        assertTrue(web.wasDestroyCalled());
        assertNull(activity.extFragment.c());
    }

    @Test
    public void noFragmentLogsError() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ssp_fragment_container)).getChildCount());
        // The expected text is whatever c_2.a returns for b.T, so the check does not hard-code the
        // message.
        String error = com.velderio.ssp.ax.i.c_2.a(com.velderio.ssp.ax.e.b.T);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> error.equals(log.msg)));
    }
}
