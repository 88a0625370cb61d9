/*
 * Client-side wrapper around a remote IBinder for one interface descriptor. obtainRequestParcel
 * returns a parcel with the interface token already written, and callers fill it and pass it to
 * transactOneWay or transactAndRead. Both send it synchronously and rethrow any exception the
 * remote side wrote into the reply. Both recycle the request parcel, so it must not be used again
 * after the call.
 */
package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final int version;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public BinderProxy(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    public Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public void transactOneWay(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                // Flag 0 makes a blocking two-way call that waits for the reply; readException
                // then rethrows any exception the remote side wrote.
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    public Parcel transactAndRead(int code, Parcel parcel) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
                // The reply is returned unrecycled; the caller owns it and must recycle it after
                // reading.
                return reply;
            } catch (RuntimeException e) {
                // A runtime failure recycles the reply here, since it will not be returned.
                reply.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
