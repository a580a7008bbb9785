/*
 * Each call starts a new thread that sends one GET and reports through DataCallback. The callbacks
 * therefore run on that worker thread, not the main looper, so callers must move results across
 * threads themselves, as HttpRequesterTest does with a blocking queue.
 */
package ads.com.adsdk.admanagers.util;

import ads.com.adsdk.admanagers.netInterfaces.DataCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a GET on a thread of its own: the body of a 200 goes to onDataReceived, any other status
 * to onStatusReceived.
 */
public final class HttpRequester {

    /**
     * Returns at once. If opening, connecting or reading throws, neither callback runs; the
     * exception is only printed.
     */
    public static void request(final String url, final DataCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setRequestMethod("GET");
                    // getResponseCode connects and sends the request, so a failure to reach the
                    // host surfaces here.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        InputStream is = conn.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        // Copies in 4 KB chunks until read returns -1, so a body of any length
                        // ends up whole in memory.
                        for (int n; (n = is.read(buffer)) != -1; ) {
                            body.write(buffer, 0, n);
                        }
                        is.close();
                        callback.onDataReceived(body.toByteArray());
                    } else {
                        // For example, a 404 for an unknown path releases the connection, then
                        // reports just the code, with no body.
                        conn.disconnect();
                        callback.onStatusReceived(responseCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
