/*
 * A single-method interface, so callers pass a method reference such as bitmaps::add.
 */
package ads.com.adsdk.admanagers.netInterfaces;

import android.graphics.Bitmap;

/**
 * Callback for BitmapDownloadTask: the decoded Bitmap, or null where the download failed.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
