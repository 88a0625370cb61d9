/*
 * Requests the app set ID from Google Play services. The static block defines APP_SET_API from
 * AppSetClientBuilder and a fresh client key, and the constructor passes that API to GoogleApi.
 * getAppSetIdInfo first checks that Play services is available and, only on success, sends a read
 * call that AppSetCallback runs against the connected AppSetServiceClient.
 */
package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;

import appsetid.AppSetFeatures;

import callbacks.AppSetCallback;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClientImpl extends GoogleApi<Api.ApiOptions.NoOptions> implements com.google.android.gms.appset.AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> APP_SET_API;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    static {
        Api.ClientKey<AppSetServiceClient> apiKey = new Api.ClientKey<>();
        AppSetClientBuilder appSetClientBuilder = new AppSetClientBuilder();
        APP_SET_API = new Api<>("AppSet.API", appSetClientBuilder, apiKey);
    }

    public AppSetClientImpl(Context context, GoogleApiAvailabilityLight availability) {
        super(context, APP_SET_API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = availability;
    }

    @Override
    public final Task<AppSetIdInfo> getAppSetIdInfo() {
        // The version 212800000 checked below is the same minimum that AppSetServiceClient reports
        // from getMinApkVersion.
        Feature[] features = {AppSetFeatures.appSetIdFeature};
        // Any availability result but success fails the task at once with API_NOT_CONNECTED and
        // never reaches the service.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) != ConnectionResult.SUCCESS) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, null)));
        }
        TaskApiCall.Builder<AppSetServiceClient, AppSetIdInfo> builder = TaskApiCall.builder();
        builder.setFeatures(features);
        builder.run(new AppSetCallback(this));
        builder.setAutoResolveMissingFeatures(false);
        builder.setMethodKey(27601);
        // doRead queues the built call on this GoogleApi's connection and returns the call's task.
        return doRead(builder.build());
    }
}
