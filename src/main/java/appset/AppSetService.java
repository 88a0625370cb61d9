/*
 * A thin IInterface wrapper around the app set service binder; AppSetServiceClient returns it as
 * the service interface, and asBinder hands back the wrapped binder.
 */
package appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetService implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public AppSetService(IBinder iBinder) {
        this.binder = iBinder;
        this.descriptor = "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
