package appset;

import android.content.Context;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import api.ApiClientBase;
import api.ApiDefinition;

import apicalls.ApiCall;

import appsetid.AppSetFeatures;
import appsetid.AppSetIdProvider;
import appsetid.AppSetInfo;

import callbacks.AppSetCallback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetClientImpl extends ApiClientBase<ApiDefinition.ApiOptions.NoApiOptions> implements AppSetIdProvider {
    public static final ApiDefinition<ApiDefinition.ApiOptions.NoApiOptions> APP_SET_API;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;

    static {
        // APP_SET_API is created once per class load, and every client shares the same key and
        // builder.
        ApiDefinition.ApiKey apiKey = new ApiDefinition.ApiKey<>();
        AppSetClientBuilder appSetClientBuilder = new AppSetClientBuilder();
        APP_SET_API = new ApiDefinition<>("AppSet.API", appSetClientBuilder, apiKey);
    }

    public AppSetClientImpl(Context context, GoogleApiAvailabilityLight availability) {
        super(context, APP_SET_API, ApiDefinition.ApiOptions.none, ApiClientBase.ApiSettings.defaults);
        this.context = context;
        this.availability = availability;
    }

    @Override // appsetid.AppSetIdProvider
    public final Task<AppSetInfo> fetchAppSetInfo() {
        Feature[] features = {AppSetFeatures.appSetIdFeature};
        // Any nonzero availability result fails the task at once with status 17 and never reaches
        // the service.
        if (this.availability.isGooglePlayServicesAvailable(this.context, 212800000) != 0) {
            return Tasks.forException(new ApiException(new Status(17, null)));
        }
        ApiCall.Builder builder = new ApiCall.Builder<>();
        builder.features = features;
        builder.remoteCall = new AppSetCallback(this);
        builder.autoResolve = false;
        // The features list limits the call to services that offer the app set ID feature;
        // autoResolve is off so failures are not resolved automatically.
        builder.methodKey = 27601;
        return runTask(0, builder.build());
    }
}
