/*
 * Callbacks an ad reports through: loaded, clicked, or failed with an error code.
 */
package ads.com.adsdk.admanagers.netInterfaces;

public interface AdOcListener {

    void adOnLoad();

    void adClick();

    void adFail(int errorCode);
}
