/*
 * Reacts to package install broadcasts by sending a tracking request for packages flagged true in
 * the "admin" preferences. The request path ends with the string stored under the package name
 * plus "ad", and the response is ignored.
 */
package ads.com.adsdk.admanagers.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ads.com.adsdk.admanagers.util.HttpRequester;

public class InstallReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED") || intent.getAction().equals("android.intent.action.PACKAGE_INSTALL")) {
            // The package name is the scheme-specific part of the broadcast's package: data URI.
            String packageName = intent.getData().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(packageName)) {
                if (context.getSharedPreferences("admin", Context.MODE_PRIVATE).getBoolean(packageName, false)) {
                    // If no "<package>ad" entry exists, the path ends with an empty string.
                    HttpRequester.request("http://tracker.example/tracking/ins/" + context.getSharedPreferences("admin", Context.MODE_PRIVATE).getString(packageName + "ad", ""), new InstallTrackListener(this));
                }
            }
        }
    }
}
