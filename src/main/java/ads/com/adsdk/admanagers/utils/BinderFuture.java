/*
 * Service connection that hands a bound service's binder from the connection callback to a caller
 * blocked in takeBinder. onServiceConnected puts the binder into a one-slot blocking queue, and
 * takeBinder waits until it arrives. takeBinder works once per instance; a second call throws
 * IllegalStateException.
 */
package ads.com.adsdk.admanagers.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

final class BinderFuture implements ServiceConnection {
    private final LinkedBlockingQueue binderQueue;
    private boolean taken;

    BinderFuture() {
        this.taken = false;
        // With capacity one, a second onServiceConnected before any take blocks the callback
        // thread inside put.
        this.binderQueue = new LinkedBlockingQueue(1);
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        try {
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    public final void onServiceDisconnected(ComponentName name) {
    }

    public final IBinder takeBinder() {
        IBinder binder;
        try {
            if(this.taken) {
                throw new IllegalStateException();
            }

            // Set before blocking, so a later call fails even if this one never received a binder.
            this.taken = true;
            binder = (IBinder) this.binderQueue.take();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

        return binder;
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
