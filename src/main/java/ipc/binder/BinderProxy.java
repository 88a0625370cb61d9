package ipc.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * Client-side binder wrapper. Every request parcel starts with the interface token, which the
 * remote side checks.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final int version;
    public final String descriptor;

    public BinderProxy(IBinder remote, String descriptor, int version) {
        this.version = version;
        // Both branches store the same values, so version does not affect the fields.
        if (version != 1) {
            this.remote = remote;
            this.descriptor = descriptor;
        } else {
            this.remote = remote;
            this.descriptor = descriptor;
        }
    }

    public BinderProxy(IBinder remote, String descriptor) {
        this(remote, descriptor, 0);
    }

    public Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Both parcels are always recycled, even when the call throws. The caller must not reuse the
     * parcel it passed in.
     */
    public void transactOneWay(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
            } finally {
                parcel.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    /**
     * The reply is returned unrecycled, and the caller must recycle it. On a runtime failure it is
     * recycled here instead.
     */
    public Parcel transactAndRead(int i, Parcel parcel) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(i, parcel, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) { throw rethrow(th); }
    }

    @Override
    public final IBinder asBinder() {
        // Every version returns the same binder.
        switch (this.version) {
            case 0:
                return this.remote;
            default:
                return this.remote;
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
