// Stand-in for the ad SDK's app-event listener proxy: the listener behind a remote binder.
package adsinternal;

import android.os.IBinder;

public final class AppEventListenerProxy implements AppEventListener {
    public final IBinder remote;

    public AppEventListenerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
