/*
 * Response listener for the install tracking request that ignores both the status code and the
 * body, and keeps no reference to the receiver.
 */
package ads.com.adsdk.admanagers.receivers;

import ads.com.adsdk.admanagers.netInterfaces.DataCallback;

final class InstallTrackListener implements DataCallback {
    
    InstallTrackListener(InstallReceiver receiver) {
    }

    @Override
    public final void onStatusReceived(int code) {
    }

    @Override
    public final void onDataReceived(byte[] data) {
    }
}
