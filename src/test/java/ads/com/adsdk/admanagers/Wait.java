/*
 * Polls the condition every 10 ms and idles the Robolectric main looper between polls, so work
 * posted there, such as AsyncTask results, gets to run. On timeout it returns false instead of
 * throwing, so callers that care wrap it in assertTrue.
 */
package ads.com.adsdk.admanagers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Idles the main looper until the condition holds, for at most 5 s. */
public final class Wait {

    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }
}
