package appset;

import android.content.Context;

import appsetid.AppSetIdProvider;
import appsetid.AppSetInfo;

import callbacks.AppSetCallback;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.tasks.Task;

public final class AppSetIdClient implements AppSetIdProvider {
    public final AppSetIdProvider clientImpl;
    public final AppSetIdProvider delegate;

    public AppSetIdClient(Context context) {
        GoogleApiAvailabilityLight availability = GoogleApiAvailabilityLight.getInstance();
        this.clientImpl = new AppSetClientImpl(context, availability);
        AppSetIdProvider fallback;
        // Lock on the class so concurrent constructors create only one process-wide fallback
        // client; it holds the application context so no activity is retained.
        synchronized (AppSetFallbackClient.class) {
            com.google.android.gms.common.internal.Preconditions.checkNotNull(context, "Context must not be null");
            if (AppSetFallbackClient.instance == null) {
                AppSetFallbackClient.instance = new AppSetFallbackClient(context.getApplicationContext());
            }
            fallback = AppSetFallbackClient.instance;
        }
        this.delegate = fallback;
    }

    @Override // appsetid.AppSetIdProvider
    public final Task<AppSetInfo> fetchAppSetInfo() {
        // The primary client's result is passed to AppSetCallback, which gets this client and so
        // can reach the fallback delegate.
        return this.clientImpl.fetchAppSetInfo().continueWithTask(new AppSetCallback(this));
    }
}
