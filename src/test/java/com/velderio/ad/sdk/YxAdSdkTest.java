/*
 * Checks under Robolectric that YxAdSdk finds the running application as its context, keeps a
 * host-set uid for a later init that sets none, prefers a host-set devId over ANDROID_ID, and
 * returns its defaults.
 */
package com.velderio.ad.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YxAdSdkTest {

    @Test
    public void initKeepsContextAndIdentity() {
        Application app = RuntimeEnvironment.getApplication();
        // With the stored reference cleared, the assertion shows that getContext still finds the
        // application by itself.
        YxAdSdk.contextReference = null;
        assertSame(app, YxAdSdk.getContext());

        YxAdSdk.uid = "u-1";
        YxAdSdk.init(app);
        assertSame(app, YxAdSdk.getContext());
        // a later start in which the host sets none
        YxAdSdk.uid = null;
        // This init, with uid null, must bring back u-1 saved by the first init, while nick, which
        // was never set, reads as empty.
        YxAdSdk.init(app);
        assertEquals("u-1", YxAdSdk.getUid());
        assertEquals("", YxAdSdk.getNick());

        // Writes ANDROID_ID into Robolectric's settings so that getDevId has a known value when no
        // host id is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-9");
        assertEquals("dev-9", YxAdSdk.getDevId());
        YxAdSdk.devId = "host-dev";
        assertEquals("host-dev", YxAdSdk.getDevId());
        // Reset so that later tests see no host devId.
        YxAdSdk.devId = null;

        // Two calls must return the same ExtData instance.
        assertSame(YxAdSdk.getExtData(), YxAdSdk.getExtData());
        assertEquals("", YxAdSdk.getCustomData());
        assertTrue(YxAdSdk.isMainProcess());
        assertEquals("1.0.0", YxAdSdk.getSdkVersion());
    }
}
