package appset;

import android.content.Context;
import android.os.Looper;

import api.ApiDefinition;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class AppSetClientBuilder extends Api.AbstractClientBuilder<AppSetServiceClient, ApiDefinition.ApiOptions.NoApiOptions> {
    @Override // api.ApiDefinition.ClientBuilder
    public final AppSetServiceClient buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings, ApiDefinition.ApiOptions.NoApiOptions options,
            ConnectionCallbacks connectedListener, OnConnectionFailedListener failedListener) {
        // The cast enforces that this API is built only with NoApiOptions; any other options
        // object throws ClassCastException.
        ApiDefinition.ApiOptions.NoApiOptions noOptions = (ApiDefinition.ApiOptions.NoApiOptions) options;
        return new AppSetServiceClient(context, looper, clientSettings, connectedListener, failedListener);
    }
}
