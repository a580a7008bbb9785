/*
 * Round-trips a PlaqueBean through a Robolectric Parcel, checks that each field comes back in its
 * place, and checks that CREATOR.newArray makes a PlaqueBean array.
 */
package ads.com.adsdk.admanagers.models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaqueBeanTest {

    @Test
    public void comesBackFromAParcel() {
        PlaqueBean bean = new PlaqueBean();
        bean.adId = "42";
        bean.packageName = "com.example.game";
        bean.imageUrl = "http://tracker.example/ad.png";
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing left the position after the data and reads would
        // begin there.
        parcel.setDataPosition(0);
        PlaqueBean back = (PlaqueBean) PlaqueBean.CREATOR.createFromParcel(parcel);
        assertEquals("42", back.adId);
        assertEquals("com.example.game", back.packageName);
        assertEquals("http://tracker.example/ad.png", back.imageUrl);
        assertEquals(PlaqueBean[].class, PlaqueBean.CREATOR.newArray(2).getClass());
    }
}
