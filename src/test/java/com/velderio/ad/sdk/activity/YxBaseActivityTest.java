/*
 * Robolectric tests run every case against both YxBaseActivity and YxBaseFragmentActivity from
 * BASES, invoking their helpers by reflection through call() so one test body serves both classes.
 * Transition checks read the pending enter and exit animations after each start, finish or back
 * call. Dialog checks take the latest dialog from ShadowDialog and search its view tree with
 * find(). The dialog tests also require that one dialog object is reused across calls and
 * dismissed when the activity is destroyed.
 */
package com.velderio.ad.sdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velderio.ssp.ad.loader.R;
import com.velderio.ssp.ax.g.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Each test runs through both twins, YxBaseActivity and YxBaseFragmentActivity. */
@RunWith(RobolectricTestRunner.class)
public class YxBaseActivityTest {
    private static final List<Class<? extends Activity>> BASES = List.of(YxBaseActivity.class, YxBaseFragmentActivity.class);

    /**
     * Only methods declared on the runtime class itself are searched, matched by name and argument
     * count but not by types, so whichever same-count overload reflection lists first is used. Int
     * arguments are boxed here and unboxed by invoke; no match throws NoSuchMethodException.
     */
    private static void call(Activity activity, String name, Object... args) throws Exception {
        for (Method method : activity.getClass().getDeclaredMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                method.invoke(activity, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /**
     * Depth-first pre-order search that returns the first TextView, the starting view included,
     * whose text equals text, or null when none does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The shadow keeps the animations from the most recent overridePendingTransition, so each
     * check sees only the last transition call.
     */
    private static void assertTransition(Activity activity, int in, int out) {
        assertEquals(in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void transitionsPlaySlidesOrTheGivenAnimations() throws Exception {
        int fadeIn = android.R.anim.fade_in;
        int fadeOut = android.R.anim.fade_out;
        for (Class<? extends Activity> base : BASES) {
            Activity activity = Robolectric.buildActivity(base).setup().get();
            // Starts without animation arguments use the right-in/left-out slide; the overloads
            // with two animation ids use the given pair instead.
            call(activity, "startActivity", new Intent("next"));
            assertTransition(activity, R.anim.ssp_right_in, R.anim.ssp_left_out);
            call(activity, "startActivity", new Intent("next"), fadeIn, fadeOut);
            assertTransition(activity, fadeIn, fadeOut);
            call(activity, "startActivityForResult", new Intent("next"), 7);
            assertTransition(activity, R.anim.ssp_right_in, R.anim.ssp_left_out);
            assertEquals(7, shadowOf(activity).getNextStartedActivityForResult().requestCode);
            call(activity, "startActivityForResult", new Intent("next"), 8, fadeIn, fadeOut);
            assertTransition(activity, fadeIn, fadeOut);
            call(activity, "finish");
            // finish plays the reverse slide, left-in/right-out.
            assertTransition(activity, R.anim.ssp_left_in, R.anim.ssp_right_out);

            // A fresh activity is built because the previous one has already been finished.
            activity = Robolectric.buildActivity(base).setup().get();
            call(activity, "onBackPressed", fadeIn, fadeOut);
            assertTransition(activity, fadeIn, fadeOut);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void loadingDialogIsReusedAndKeepsItsMessage() throws Exception {
        for (Class<? extends Activity> base : BASES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(base).setup();
            call(controller.get(), "showLoadingDialog", "Loading ads");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // An empty message neither replaces the earlier text nor creates a new dialog, as the
            // two asserts after it require.
            call(controller.get(), "showLoadingDialog", "");
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertNotNull(find(dialog.getWindow().getDecorView(), "Loading ads"));
            call(controller.get(), "hideLoadingDialog");
            assertFalse(dialog.isShowing());

            // The no-argument overload shows again the same dialog object still held in dialog.
            call(controller.get(), "showLoadingDialog");
            assertTrue(dialog.isShowing());
            // Destroying the activity must dismiss a dialog that is still showing.
            controller.destroy();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void confirmDialogButtonsCallTheirListenerMethods() throws Exception {
        for (Class<? extends Activity> base : BASES) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(base).setup();
            List<String> calls = new ArrayList<>();
            // The listener records which method each button reaches: the expected list ties a() to
            // the cancel button and b() to the confirm button.
            a_2.a_3 listener = new a_2.a_3() {
                @Override
                public void a() {
                    calls.add("cancel");
                }

                @Override
                public void b() {
                    calls.add("ok");
                }
            };
            call(controller.get(), "showConfirmDialog", "Sign in", "Sign in now?", listener);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog.getWindow().getDecorView();
            assertNotNull(find(root, "Sign in"));
            assertNotNull(find(root, "Sign in now?"));
            // The two-string form labels the cancel button with the ssp_cancel string.
            find(root, controller.get().getString(R.string.ssp_cancel)).performClick();
            assertFalse(dialog.isShowing());

            // The form with custom button labels reuses the same dialog, so root still points at
            // its view tree.
            call(controller.get(), "showConfirmDialog", "Leave", "Leave the page?", "No", "Yes", listener);
            assertSame(dialog, ShadowDialog.getLatestDialog());
            assertNotNull(find(root, "No"));
            find(root, "Yes").performClick();
            assertFalse(dialog.isShowing());
            assertEquals(List.of("cancel", "ok"), calls);

            // After custom labels, the short form must restore the default ssp_confirm text on the
            // confirm button.
            call(controller.get(), "showConfirmDialog", "Leave", "Leave the page?", listener);
            assertNotNull(find(root, controller.get().getString(R.string.ssp_confirm)));
            controller.destroy();
            assertFalse(dialog.isShowing());
        }
    }
}
