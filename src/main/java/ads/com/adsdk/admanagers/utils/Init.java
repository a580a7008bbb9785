/*
 * Starts SDK initialisation on a background thread and exposes the advertising ID it obtains.
 */
package ads.com.adsdk.admanagers.utils;

import android.content.Context;

public class Init  {

    public static String gaid = "";

    public static void init(Context context) {
        new Thread(new InitRunnable(context)).start();
    }
}
