package ads.com.adsdk.admanagers.netInterfaces;

/**
 * Callback for a request's result: raw body bytes or a status code.
 */
public abstract interface DataCallback {
    public abstract void onDataReceived(byte[] data);

    public abstract void onStatusReceived(int code);
}
