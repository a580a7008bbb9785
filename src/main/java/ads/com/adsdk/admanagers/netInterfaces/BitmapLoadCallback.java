/*
 * Same shape as BitmapCallback, typed for BitmapLoadTask; the tests pass a list's add.
 */
package ads.com.adsdk.admanagers.netInterfaces;

import android.graphics.Bitmap;

/**
 * Callback for BitmapLoadTask: the decoded Bitmap, or null where the load failed.
 */
public interface BitmapLoadCallback {

    void onBitmapLoaded(Bitmap bitmap);
}
