/*
 * Downloads one image by HTTP GET on a background thread, decodes it to a Bitmap and delivers it
 * to a BitmapLoadCallback on the UI thread. It follows the same steps as BitmapDownloadTask,
 * differing only in the callback type.
 */
package ads.com.adsdk.admanagers.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import ads.com.adsdk.admanagers.netInterfaces.BitmapLoadCallback;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class BitmapLoadTask extends AsyncTask {

    private BitmapLoadCallback listener;
    /**
     * Holds the last HTTP status from loadBitmap, or 0 if no response was received.
     */
    private int responseCode = 0;

    public BitmapLoadTask(Context context, BitmapLoadCallback listener) {
        super();
        this.listener = listener;
    }
    private Bitmap loadBitmap(String url) {
        // An empty or null URL skips the network entirely and yields null.
        if (!TextUtils.isEmpty(url)) {
            Bitmap result = null;
            HttpURLConnection conn = null;
            try {
                URL u = new URL(url);
                conn = (HttpURLConnection) u.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                // Calling getResponseCode triggers the GET; any other status than 200 leaves
                // result null.
                responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    InputStream is = conn.getInputStream();
                    BufferedInputStream bis = new BufferedInputStream(is);
                    result = BitmapFactory.decodeStream(bis);
                    is.close();
                    bis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
            return result;
        }
        return null;
    }

    protected final Object doInBackground(Object[] urls) {
        return loadBitmap(((String[]) urls)[0]);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        super.onPostExecute(bitmap);
        // Both branches forward the same value, so the listener sees null whenever loading failed.
        if (bitmap != null) {
            listener.onBitmapLoaded(bitmap);
        } else {
            listener.onBitmapLoaded(null);
        }
    }
}
