package ads.com.adsdk.admanagers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import ads.com.adsdk.admanagers.Wait;
import ads.com.adsdk.admanagers.stubs.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Bitmap> results = new ArrayList<Bitmap>();

    @Before
    public void startTracker() throws Exception {
        Tracker.start();
    }

    @Test
    public void downloadTaskGivesTheImage() throws Exception {
        new BitmapDownloadTask(context, results::add).execute(new String[] {"http://tracker.example/ad.png"});
        Bitmap bitmap = result();
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
    }

    @Test
    public void loadTaskGivesTheImage() throws Exception {
        new BitmapLoadTask(context, results::add).execute(new String[] {"http://tracker.example/ad.png"});
        Bitmap bitmap = result();
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
    }

    @Test
    public void downloadTaskGivesNullForA404() throws Exception {
        new BitmapDownloadTask(context, results::add).execute(new String[] {"http://tracker.example/missing.png"});
        assertNull(result());
    }

    @Test
    public void loadTaskGivesNullForAnEmptyUrl() throws Exception {
        new BitmapLoadTask(context, results::add).execute(new String[] {""});
        assertNull(result());
    }

    private Bitmap result() throws InterruptedException {
        assertTrue(Wait.until(() -> !results.isEmpty()));
        return results.get(0);
    }
}
