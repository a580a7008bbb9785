/*
 * Holds a plaque ad's three strings and writes them to a Parcel and back. CREATOR rebuilds the
 * bean through the package-private Parcel constructor.
 */
package ads.com.adsdk.admanagers.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The plaque ad: its ad id, the package it promotes and the URL of its image.
 */
public class PlaqueBean implements Parcelable {

    /**
     * Raw type, so createFromParcel returns Object and callers cast it, as PlaqueBeanTest does.
     */
    public static final Parcelable.Creator CREATOR = new PlaqueBeanCreator();

    public String adId;
    public String packageName;
    public String imageUrl;

    public PlaqueBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; reordering one side alone would swap the
     * fields.
     */
    PlaqueBean(Parcel parcel) {
        adId = parcel.readString();
        packageName = parcel.readString();
        imageUrl = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(adId);
        parcel.writeString(packageName);
        parcel.writeString(imageUrl);
    }
}
