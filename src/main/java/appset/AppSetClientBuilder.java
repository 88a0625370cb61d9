/*
 * Factory registered in AppSetClientImpl's APP_SET_API. When the API connection is set up, it
 * builds an AppSetServiceClient from the context, looper, client settings and connection
 * listeners, and ignores the empty NoOptions argument.
 */
package appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder<AppSetServiceClient, Api.ApiOptions.NoOptions> {
    @Override
    public final AppSetServiceClient buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings, Api.ApiOptions.NoOptions options,
            ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        return new AppSetServiceClient(context, looper, clientSettings, connectedListener, failedListener);
    }
}
