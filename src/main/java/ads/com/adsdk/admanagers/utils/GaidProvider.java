/*
 * Binds to Play services' advertising-ID service and blocks in BinderFuture until the binder
 * arrives. It then sends one raw Binder transaction carrying the service's interface token and
 * reads the ID string from the reply. Every outcome after a successful bind ends in an unbind.
 */
package ads.com.adsdk.admanagers.utils;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Reads the advertising ID from Google Play services' advertising-ID service.
 */
final class GaidProvider {

    /** "" where the service can't be bound or the call fails; not for the main thread. */
    static String getGaid(Context context) {
        BinderFuture connection = new BinderFuture();
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        try {
            // False means no service matched the intent. InitTest forces this with
            // declareActionUnbindable, and the empty result comes back at once.
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // takeBinder waits for onServiceConnected and may be called only once per
            // BinderFuture, as InitTest shows.
            connection.takeBinder().transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // The reply begins with an exception header, so it must be read before the string; a
            // remote exception is rethrown and turns into "" below.
            reply.readException();
            return reply.readString();
        } catch (Exception e) {
            return "";
        } finally {
            data.recycle();
            reply.recycle();
            context.unbindService(connection);
        }
    }
}
