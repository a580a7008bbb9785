/*
 * Covers Init's background start-up. With the advertising-ID binder installed, it fills Init.gaid
 * with that ID and pings /pull/init with id=68 and the Android ID. With the service unbindable,
 * the runnable still ends and pings, leaving gaid empty. A BinderFuture gives up its binder only
 * once.
 */
package ads.com.adsdk.admanagers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.provider.Settings;

import ads.com.adsdk.admanagers.Wait;
import ads.com.adsdk.admanagers.stubs.AdIdService;
import ads.com.adsdk.admanagers.stubs.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Tracker.start();
        Tracker.requests.clear();
        // Fixes ANDROID_ID to "a1b2" so the expected anid in the init URL is known.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        // gaid is static; resetting it keeps a value from an earlier test from satisfying the
        // wait.
        Init.gaid = "";
    }

    @Test
    public void pingsTheTrackerAndFillsGaid() throws Exception {
        AdIdService.install(app);
        Init.init(app);
        assertTrue(Wait.until(() -> Init.gaid.equals(AdIdService.ID)));
        assertTrue(Tracker.requests.contains("/pull/init?id=68&anid=a1b2"));
    }

    @Test
    public void withoutPlayServicesGaidStaysEmptyAndTheThreadEnds() throws Exception {
        // Makes bindService return false, so GaidProvider gives "" without blocking.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // InitRunnable runs on a thread the test owns, so join can prove it ends instead of
        // blocking on a binder that never comes.
        Thread thread = new Thread(new InitRunnable(app));
        thread.start();
        // Bounded at 5 s so a hang fails the isAlive check rather than stalling the run.
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals("", Init.gaid);
        assertTrue(Wait.until(() -> Tracker.requests.contains("/pull/init?id=68&anid=a1b2")));
    }

    @Test(expected = IllegalStateException.class)
    public void aBinderIsTakenOnlyOnce() {
        BinderFuture future = new BinderFuture();
        // Hands the future a bare Binder and a null name, so the first takeBinder returns at once
        // and the second throws.
        future.onServiceConnected(null, new Binder());
        future.takeBinder();
        future.takeBinder();
    }
}
