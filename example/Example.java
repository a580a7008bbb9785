/*
 * Runs the SDK end to end under Robolectric and prints what it gets. It starts the local tracker
 * and installs the advertising-ID binder, then runs Init and waits for gaid. Next it fakes an
 * install of a package flagged in the "admin" preferences and waits for the tracker to hold two
 * requests. Last, it downloads the ad image. Wait.until results are never checked, so on a timeout
 * it goes on and prints whatever has arrived.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import ads.com.adsdk.admanagers.Wait;
import ads.com.adsdk.admanagers.stubs.AdIdService;
import ads.com.adsdk.admanagers.stubs.Tracker;
import ads.com.adsdk.admanagers.utils.BitmapDownloadTask;
import ads.com.adsdk.admanagers.utils.Init;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A host app that uses the SDK against the stand-ins; it only prints. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Tracker.start();
        AdIdService.install(app);

        Init.init(app);
        Wait.until(() -> !Init.gaid.isEmpty());
        System.out.println("gaid: " + Init.gaid);

        // The boolean keyed by the package name flags it, and the string under the package name
        // plus "ad" is its ad id, so the install is reported as /tracking/ins/42.
        app.getSharedPreferences("admin", Context.MODE_PRIVATE).edit().putBoolean("com.example.game", true)
                .putString("com.example.gamead", "42").commit();
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        // Picks the first receiver the manifest declares for PACKAGE_ADDED and calls it directly,
        // as the system would on an install.
        shadowOf(app).getReceiversForIntent(intent).get(0).onReceive(app, intent);
        // Two requests means the /pull/init ping from Init plus the install report. The list is
        // static and not cleared here, so requests left from earlier runs in the same JVM would
        // keep the count from being exactly 2.
        Wait.until(() -> Tracker.requests.size() == 2);
        System.out.println("tracker got: " + Tracker.requests);

        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        new BitmapDownloadTask(app, bitmaps::add).execute(new String[] {"http://tracker.example/ad.png"});
        Wait.until(() -> !bitmaps.isEmpty());
        System.out.println("ad image: " + bitmaps.get(0).getWidth() + "x" + bitmaps.get(0).getHeight());
    }
}
