/*
 * Callback for the init request that discards both the status code and the returned data.
 */
package ads.com.adsdk.admanagers.utils;

import ads.com.adsdk.admanagers.netInterfaces.DataCallback;

final class InitResponseListener implements DataCallback {

    InitResponseListener(InitRunnable init) {
    }

    @Override
    public final void onStatusReceived(int code) {
    }

    @Override
    public final void onDataReceived(byte[] data) {
    }
}
