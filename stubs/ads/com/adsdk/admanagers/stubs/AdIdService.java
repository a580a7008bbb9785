package ads.com.adsdk.admanagers.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

import java.util.UUID;

/**
 * Stand-in for Google Play services' advertising-ID service: a Binder that answers its one
 * call with an ID it made once. install() hands it to the app's bindService.
 */
public final class AdIdService extends Binder {

    /**
     * A random UUID made once per JVM, unlike the advertising ID Play services gives, which stays
     * the same on a device until it is reset.
     */
    public static final String ID = UUID.randomUUID().toString();

    public static void install(Application app) {
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "AdvertisingIdService"), new AdIdService());
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        reply.writeNoException();
        reply.writeString(ID);
        return true;
    }
}
