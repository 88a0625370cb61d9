/*
 * A GmsClient that binds to the Play services app set service. Play services connects through the
 * start action and descriptor returned here and requires the minimum APK version that
 * AppSetClientImpl also checks. createServiceInterface turns the binder it receives into an
 * AppSetService, and getApiFeatures reports the features from AppSetFeatures.
 */
package appset;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import appsetid.AppSetFeatures;

import com.google.android.gms.common.Feature;

public final class AppSetServiceClient extends com.google.android.gms.common.internal.GmsClient<IInterface> {
    public AppSetServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings,
            ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        super(context, looper, 300, clientSettings, connectedListener, failedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 212800000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process may already carry an AppSetService; otherwise the remote
        // binder is wrapped in a new one.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.appset.internal.IAppSetService");
        if (queryLocalInterface instanceof AppSetService) {
            return (AppSetService) queryLocalInterface;
        }
        return new AppSetService(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return AppSetFeatures.allFeatures;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
