/*
 * Public entry point for the app set ID. It owns an AppSetClientImpl and a single process-wide
 * AppSetFallbackClient, which is created lazily from the application context. getAppSetIdInfo asks
 * the Play services client and chains an AppSetCallback continuation that receives this object,
 * giving it access to delegate.
 */
package appset;

import android.content.Context;

import callbacks.AppSetCallback;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.tasks.Task;

public final class AppSetIdClient implements com.google.android.gms.appset.AppSetIdClient {
    public final com.google.android.gms.appset.AppSetIdClient clientImpl;
    public final com.google.android.gms.appset.AppSetIdClient delegate;

    public AppSetIdClient(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.clientImpl = new AppSetClientImpl(context, availability);
        com.google.android.gms.appset.AppSetIdClient fallback;
        // The class lock ensures the shared fallback is created only once, even when clients are
        // built on several threads.
        synchronized (AppSetFallbackClient.class) {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context must not be null");
            if (AppSetFallbackClient.instance == null) {
                AppSetFallbackClient.instance = new AppSetFallbackClient(context.getApplicationContext());
            }
            fallback = AppSetFallbackClient.instance;
        }
        this.delegate = fallback;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        return this.clientImpl.getAppSetIdInfo().continueWithTask(new AppSetCallback(this));
    }
}
