// Stand-in for Play services' binder parcel helper: writes an interface (such as an
// IObjectWrapper) into a request parcel as its binder, or null.
package binder;

import android.os.IInterface;
import android.os.Parcel;

public final class ObjectWrapperWriter {
    private ObjectWrapperWriter() {
    }

    public static void write(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
