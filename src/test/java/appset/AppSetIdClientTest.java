/*
 * Tests AppSetIdClient along two paths. When Play services is absent, two separate clients must
 * both resolve to the same non-null id. On the callback path, callBack writes a binder Parcel by
 * hand in the order interface token, Status presence flag, Status, info presence flag, then info.
 * It transacts that Parcel into an AppSetCallbackHolder and returns the completion source the
 * holder settles.
 */
package appset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.appset.AppSetIdInfo;
import appsetid.AppSetInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppSetIdClientTest {
    @Test
    public void withoutPlayServicesTheStoredIdIsReturnedEachTime() throws Exception {
        // The fallback is reached through a continuation that runs on the main looper.
        Task<AppSetIdInfo> first = new AppSetIdClient(RuntimeEnvironment.getApplication()).getAppSetIdInfo();
        // Without idling, the task would still be pending and getResult would throw
        // IllegalStateException.
        ShadowLooper.idleMainLooper();
        Task<AppSetIdInfo> second = new AppSetIdClient(RuntimeEnvironment.getApplication()).getAppSetIdInfo();
        ShadowLooper.idleMainLooper();
        assertNotNull(first.getResult().getId());
        // The second client is a new instance, so an equal id shows the first id was kept outside
        // the client.
        assertEquals(first.getResult().getId(), second.getResult().getId());
    }

    private static TaskCompletionSource<AppSetIdInfo> callBack(Status status, AppSetInfoParcel info) throws Exception {
        TaskCompletionSource<AppSetIdInfo> source = new TaskCompletionSource<>();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
        // 1 marks a non-null Status that follows in the parcel.
        data.writeInt(1);
        status.writeToParcel(data, 0);
        // 0 marks the info as absent, and the holder then completes the task with null.
        data.writeInt(info == null ? 0 : 1);
        if (info != null) {
            info.writeToParcel(data, 0);
        }
        // Transaction code 1 is sent with no reply parcel and flags 0; the task is read right
        // after this with no looper idle, so the holder settles it during transact.
        new AppSetCallbackHolder(source).transact(1, data, null, 0);
        return source;
    }

    @Test
    public void callbackTransactionSucceedsOrFailsTheTask() throws Exception {
        // Status 0 completes the task with the parcel's id and scope.
        AppSetIdInfo info = callBack(new Status(0), new AppSetInfoParcel("set-1", 2)).getTask().getResult();
        assertEquals("set-1", info.getId());
        assertEquals(2, info.getScope());
        assertNull(callBack(new Status(0), null).getTask().getResult());

        // A non-zero status fails the task with an ApiException, even when info is present, and
        // the code is passed through unchanged.
        Exception error = callBack(new Status(8), new AppSetInfoParcel("set-1", 2)).getTask().getException();
        assertEquals(8, ((ApiException) error).getStatusCode());
    }
}
