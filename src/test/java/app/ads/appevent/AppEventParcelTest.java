/*
 * Round-trips AppEventParcel and DeprecatedAppEventParcel through an Android Parcel and checks
 * that the flag, the extras binder and the listener come back. Inside one process a Binder written
 * and read back is the same object, which is why assertSame can compare them. A listener binder
 * that carries a local interface returns as that object; otherwise it returns wrapped in a proxy.
 */
package app.ads.appevent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsinternal.AppEventListener;
import adsinternal.AppEventListenerProxy;

@RunWith(RobolectricTestRunner.class)
public class AppEventParcelTest {
    /**
     * attachInterface registers this object as the local interface for the listener descriptor, so
     * queryLocalInterface on its binder returns it instead of needing a proxy.
     */
    static final class LocalListener extends Binder implements AppEventListener {
        LocalListener() {
            attachInterface(this, "com.google.android.gms.ads.internal.client.IAppEventListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Writes the value, rewinds the data position to 0 so the creator reads from the start, then
     * recycles the parcel once the object is built.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void parcelsWriteAndReadBack() {
        Binder extras = new Binder();
        AppEventParcel event = roundTrip(new AppEventParcel(true, extras), AppEventParcel.CREATOR);
        assertTrue(event.flag);
        assertSame(extras, event.binder);
        // A false flag and a null binder must also survive the round trip, so the first case
        // cannot pass merely by returning fixed values.
        AppEventParcel empty = roundTrip(new AppEventParcel(false, null), AppEventParcel.CREATOR);
        assertFalse(empty.flag);
        assertNull(empty.binder);

        LocalListener local = new LocalListener();
        DeprecatedAppEventParcel written = new DeprecatedAppEventParcel(true, local, extras);
        assertSame(local, written.listener);
        DeprecatedAppEventParcel read = roundTrip(written, DeprecatedAppEventParcel.CREATOR);
        assertTrue(read.flag);
        assertSame(local, read.listener);
        assertSame(extras, read.binder);

        // A binder with no local listener is reached through a proxy; no extras leave field 3 out.
        Binder remote = new Binder();
        DeprecatedAppEventParcel proxied = roundTrip(new DeprecatedAppEventParcel(false, remote, null),
                DeprecatedAppEventParcel.CREATOR);
        assertTrue(proxied.listener instanceof AppEventListenerProxy);
        assertSame(remote, proxied.listener.asBinder());
        assertNull(proxied.binder);
        // A null listener binder reads back as a null listener, not as a proxy.
        assertNull(roundTrip(new DeprecatedAppEventParcel(false, null, null), DeprecatedAppEventParcel.CREATOR).listener);
    }
}
