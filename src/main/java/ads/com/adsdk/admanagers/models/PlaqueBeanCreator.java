/*
 * Parcelable creator that rebuilds PlaqueBean objects from a Parcel and allocates typed PlaqueBean
 * arrays.
 */
package ads.com.adsdk.admanagers.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PlaqueBeanCreator implements Parcelable.Creator {

    public final Object[] newArray(int size) {
        return new PlaqueBean[size];
    }

    public final Object createFromParcel(Parcel parcel) {
        return new PlaqueBean(parcel);
    }
}
