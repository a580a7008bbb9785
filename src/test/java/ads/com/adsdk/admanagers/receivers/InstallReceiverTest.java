/*
 * Tests the install receiver by handing it a PACKAGE_ADDED broadcast directly and watching the
 * local tracker. A package flagged true in the "admin" preferences gives a /tracking/ins/<ad id>
 * request; any other package gives none.
 */
package ads.com.adsdk.admanagers.receivers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ads.com.adsdk.admanagers.Wait;
import ads.com.adsdk.admanagers.stubs.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startTracker() throws Exception {
        Tracker.start();
        // The request list is static and shared by every test in the JVM, so it is emptied to keep
        // earlier requests from passing or failing these checks; start itself only creates the
        // server once.
        Tracker.requests.clear();
    }

    @Test
    public void reportsTheInstallOfAFlaggedPackage() throws Exception {
        // commit writes synchronously, so the receiver sees the flag and the ad id "42" (key
        // "com.example.gamead") as soon as it runs.
        app.getSharedPreferences("admin", Context.MODE_PRIVATE).edit().putBoolean("com.example.game", true)
                .putString("com.example.gamead", "42").commit();
        deliverPackageAdded("com.example.game");
        assertTrue(Wait.until(() -> Tracker.requests.contains("/tracking/ins/42")));
    }

    @Test
    public void reportsNothingForAnotherPackage() throws Exception {
        deliverPackageAdded("com.example.other");
        // An absence can't be waited for, so the test sleeps a fixed second; a report sent later
        // than that would go unseen.
        Thread.sleep(1000);
        assertTrue(Tracker.requests.isEmpty());
    }

    private void deliverPackageAdded(String packageName) {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        BroadcastReceiver receiver = shadowOf(app).getReceiversForIntent(intent).get(0);
        // Guards that the manifest's first match for this intent really is InstallReceiver.
        assertTrue(receiver instanceof InstallReceiver);
        receiver.onReceive(app, intent);
    }
}
