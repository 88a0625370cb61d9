/*
 * Binder endpoint that the app set service calls back with its answer. For transaction code 1,
 * onTransact reads a Status and an optional info parcel, then completes the TaskCompletionSource
 * held by AppSetCallbackHolder, so the receiver must be of that subclass. The constructor attaches
 * the interface descriptor so that queries inside the same process return this object.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;

import appsetid.AppSetInfoParcel;

import com.google.android.gms.appset.AppSetIdInfo;

import com.google.android.gms.tasks.TaskCompletionSource;

public class AppSetIdCallbackStub extends Binder implements IInterface {
    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        boolean succeeded;
        // Codes above LAST_CALL_TRANSACTION, such as interface queries, go to Binder first; if
        // Binder does not handle the code, the branch for codes other than 1 returns false.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, parcel, reply, flags)) {
                return true;
            }
        } else {
            // Checks that the caller wrote the same interface descriptor token.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        AppSetIdCallbackBase callback = (AppSetIdCallbackBase) this;
        if (code == 1) {
            // Each value is preceded by an int flag, and 0 means the value was sent as null.
            Status status = parcel.readInt() == 0 ? null : Status.CREATOR.createFromParcel(parcel);
            AppSetInfoParcel infoParcel = parcel.readInt() == 0 ? null : AppSetInfoParcel.CREATOR.createFromParcel(parcel);
            AppSetCallbackHolder appSetCallbackHolder = (AppSetCallbackHolder) callback;
            AppSetIdInfo info = null;
            if (infoParcel != null) {
                info = new AppSetIdInfo(infoParcel.id, infoParcel.scope);
            }
            TaskCompletionSource taskSource = appSetCallbackHolder.taskSource;
            // Status codes of 0 or below count as success, so the task receives info, which is
            // null when no info parcel was sent.
            if (status.getStatusCode() <= 0) {
                succeeded = true;
            } else {
                succeeded = false;
            }
            if (succeeded) {
                taskSource.setResult(info);
            } else {
                taskSource.setException(new ApiException(status));
            }
        } else {
            return false;
        }
        return true;
    }

    public AppSetIdCallbackStub() {
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }
}
