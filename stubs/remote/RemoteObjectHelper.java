// Stand-in for Play services' dynamic-object reply helper: reads the IObjectWrapper binder from a
// reply parcel and recycles the reply.
package remote;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class RemoteObjectHelper {
    private RemoteObjectHelper() {
    }

    public static IObjectWrapper unwrap(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
