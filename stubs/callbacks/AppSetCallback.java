// Stand-in for Play services' two app-set callbacks: the remote call that asks the app-set
// service for the id (call 1 of IAppSetService: request parcel, then the callback binder, one-way)
// and the continuation that turns to the stored fallback id when Play services cannot answer
// (API_NOT_CONNECTED).
package callbacks;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.AppSetCallbackHolder;
import appset.AppSetClientImpl;
import appset.AppSetIdClient;
import appset.AppSetService;
import appset.AppSetServiceClient;

public final class AppSetCallback implements RemoteCall<AppSetServiceClient, TaskCompletionSource<AppSetIdInfo>>,
        Continuation<AppSetIdInfo, Task<AppSetIdInfo>> {
    public final AppSetClientImpl impl;
    public final AppSetIdClient client;

    public AppSetCallback(AppSetClientImpl impl) {
        this.impl = impl;
        this.client = null;
    }

    public AppSetCallback(AppSetIdClient client) {
        this.impl = null;
        this.client = client;
    }

    @Override
    public void accept(AppSetServiceClient serviceClient, TaskCompletionSource<AppSetIdInfo> source) throws RemoteException {
        AppSetService service = (AppSetService) serviceClient.getService();
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(service.descriptor);
            data.writeInt(1);
            int start = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeString(data, 1, null, false);
            SafeParcelWriter.writeString(data, 2, this.impl.context.getPackageName(), false);
            SafeParcelWriter.finishObjectHeader(data, start);
            data.writeStrongBinder(new AppSetCallbackHolder(source));
            service.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public Task<AppSetIdInfo> then(Task<AppSetIdInfo> task) {
        Exception error = task.isSuccessful() ? null : task.getException();
        if (error instanceof ApiException && ((ApiException) error).getStatusCode() == CommonStatusCodes.API_NOT_CONNECTED) {
            return this.client.delegate.getAppSetIdInfo();
        }
        return task;
    }
}
