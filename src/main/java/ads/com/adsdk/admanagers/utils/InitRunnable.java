/*
 * Runs on the thread started by Init.init. It reports the device's Android ID to an init endpoint,
 * then stores the advertising ID in Init.gaid.
 */
package ads.com.adsdk.admanagers.utils;

import android.content.Context;
import android.provider.Settings;

import ads.com.adsdk.admanagers.util.HttpRequester;

final class InitRunnable implements Runnable {

    private Context context;

    InitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            // Appending an empty string turns a null Android ID into the text "null".
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";
            HttpRequester.request("http://tracker.example/pull/init?id=68&anid=" + androidId, new InitResponseListener(this));
        } catch (Exception e) {
        }
        // Reached even when the request setup throws, because the catch above swallows every
        // exception.
        Init.gaid = GaidProvider.getGaid(context);
    }
}
