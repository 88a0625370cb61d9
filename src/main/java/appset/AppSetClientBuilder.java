package appset;

import android.content.Context;
import android.os.Looper;

import api.ApiDefinition;

import apicalls.ConnectedListener;
import apicalls.ConnectionFailedListener;

public final class AppSetClientBuilder extends ApiDefinition.ClientBuilder {
    @Override // api.ApiDefinition.ClientBuilder
    public final ApiDefinition.ApiClient buildClient(Context context, Looper looper,
            com.google.android.gms.common.internal.b_2 clientSettings, Object options,
            ConnectedListener connectedListener, ConnectionFailedListener failedListener) {
        // The cast enforces that this API is built only with NoApiOptions; any other options
        // object throws ClassCastException.
        ApiDefinition.ApiOptions.NoApiOptions noOptions = (ApiDefinition.ApiOptions.NoApiOptions) options;
        return new AppSetServiceClient(context, looper, clientSettings, connectedListener, failedListener);
    }
}
