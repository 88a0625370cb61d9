/*
 * Drives the sign-in coordinator's binder with raw transactions under Robolectric: the test
 * expects codes 4 and 8 to be acknowledged with a reply that carries no exception, the code 8
 * sign-in reply to reach the coordinator only after its main-looper handler runs, and code 5 to be
 * refused without writing anything to the reply.
 */
package ipc.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import apiclient.SignInCoordinator;
import signin.SignInReply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinderStubTest {
    private static Parcel request(Object value) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        // This int is the presence flag ahead of the parcelable; a 0 here would be read back as a
        // null value.
        data.writeInt(1);
        ((android.os.Parcelable) value).writeToParcel(data, 0);
        return data;
    }

    @Test
    public void signInCodesAreAcknowledgedAndCode8ReachesTheCoordinatorOnItsHandler() throws Exception {
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()));
        Parcel reply = Parcel.obtain();
        assertTrue(coordinator.transact(4, request(new Status(8)), reply, 0));
        reply.readException();

        assertTrue(coordinator.transact(8, request(new SignInReply(1, new ConnectionResult(4))), reply, 0));
        reply.readException();
        // The sign-in reply waits on the handler's looper, so nothing arrives until idle runs the
        // posted task.
        assertNull(coordinator.reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, coordinator.reply.result.getErrorCode());

        // Emptying the reply first lets the next check show that the refused code 5 leaves it
        // untouched.
        reply.setDataSize(0);
        assertFalse(coordinator.transact(5, request(new Status(0)), reply, 0));
        assertEquals(0, reply.dataSize());
    }
}
