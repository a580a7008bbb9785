/*
 * Runs BitmapDownloadTask and BitmapLoadTask as AsyncTasks against the tracker's ad.png and
 * collects their callbacks in a list. result() starts each task and idles the main looper until
 * the callback lands there.
 */
package ads.com.adsdk.admanagers.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ads.com.adsdk.admanagers.Wait;
import ads.com.adsdk.admanagers.stubs.Tracker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Bitmap> results = new ArrayList<Bitmap>();

    @Test
    public void downloadTaskGivesTheImage() throws Exception {
        Bitmap bitmap = result(new BitmapDownloadTask(context, results::add), "http://tracker.example/ad.png");
        // ad.png is read from stubs/ad.png and decodes to 8 by 6. The size is compared as one
        // string, so a failure shows both dimensions.
        assertEquals("8x6", bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void loadTaskGivesTheImage() throws Exception {
        Bitmap bitmap = result(new BitmapLoadTask(context, results::add), "http://tracker.example/ad.png");
        assertEquals("8x6", bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    @Test
    public void givesNullForA404OrAnEmptyUrl() throws Exception {
        // missing.png gets a 404 with no body, and the download task passes null.
        assertNull(result(new BitmapDownloadTask(context, results::add), "http://tracker.example/missing.png"));
        // Both checks share the list; result() clears it first, so get(0) always belongs to the
        // task just run.
        assertNull(result(new BitmapLoadTask(context, results::add), ""));
    }

    private Bitmap result(AsyncTask task, String url) throws Exception {
        // start is called on every use so the proxy properties are set whatever order the tests
        // run in; the server is created once.
        Tracker.start();
        results.clear();
        task.execute(new String[] {url});
        assertTrue(Wait.until(() -> !results.isEmpty()));
        return results.get(0);
    }
}
