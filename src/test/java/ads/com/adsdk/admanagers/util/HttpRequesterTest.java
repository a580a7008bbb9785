/*
 * Runs HttpRequester against the local tracker and puts whichever callback fires into a blocking
 * queue. Each test can then wait up to 5 s for the worker thread's answer: a String body for a
 * 200, an Integer code otherwise.
 */
package ads.com.adsdk.admanagers.util;

import static org.junit.Assert.assertEquals;

import ads.com.adsdk.admanagers.netInterfaces.DataCallback;
import ads.com.adsdk.admanagers.stubs.Tracker;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequesterTest {

    /**
     * A blocking queue, because the callbacks come from HttpRequester's own thread. poll returns
     * null on timeout, which fails the assertEquals.
     */
    private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();
    private final DataCallback callback = new DataCallback() {
        @Override
        public void onDataReceived(byte[] data) {
            results.add(new String(data));
        }

        @Override
        public void onStatusReceived(int code) {
            results.add(code);
        }
    };

    @Before
    public void startTracker() throws Exception {
        // Sets the proxy properties so tracker.example reaches the local server.
        Tracker.start();
    }

    @Test
    public void givesTheBodyOfA200() throws Exception {
        // The tracker answers any /pull/ path with the body "ok".
        HttpRequester.request("http://tracker.example/pull/x", callback);
        assertEquals("ok", results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void givesTheCodeOfA404() throws Exception {
        HttpRequester.request("http://tracker.example/missing", callback);
        // The 404 is boxed to an Integer, which equals the Integer the callback queued.
        assertEquals(404, results.poll(5, TimeUnit.SECONDS));
    }
}
