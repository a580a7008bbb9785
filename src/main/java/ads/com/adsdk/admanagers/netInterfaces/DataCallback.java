/*
 * Callback pair for a network request: the response bytes or a status code.
 */
package ads.com.adsdk.admanagers.netInterfaces;

public interface DataCallback {
    void onDataReceived(byte[] data);

    void onStatusReceived(int code);
}
