// Stand-in for Play services' GoogleApi under the names the app-set code uses: a real GoogleApi
// whose runTask hands a call to it as a read, the one kind (0) the app-set client asks for.
package api;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;

import apicalls.ApiCall;

public abstract class ApiClientBase<O extends ApiDefinition.ApiOptions> extends GoogleApi<O> {
    protected ApiClientBase(Context context, ApiDefinition<O> api, O options, ApiSettings settings) {
        super(context, api.api, options, settings.settings);
    }

    public final <A extends Api.AnyClient, R> Task<R> runTask(int kind, ApiCall<A, R> call) {
        return doRead(call.call);
    }

    public static final class ApiSettings {
        public static final ApiSettings defaults = new ApiSettings(GoogleApi.Settings.DEFAULT_SETTINGS);
        public final GoogleApi.Settings settings;

        public ApiSettings(GoogleApi.Settings settings) {
            this.settings = settings;
        }
    }
}
