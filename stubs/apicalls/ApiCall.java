// Stand-in for Play services' TaskApiCall and its builder under the names the app-set code uses;
// build() makes the real TaskApiCall from the fields set.
package apicalls;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCall<A extends Api.AnyClient, R> {
    public final TaskApiCall<A, R> call;

    public ApiCall(TaskApiCall<A, R> call) {
        this.call = call;
    }

    public static final class Builder<A extends Api.AnyClient, R> {
        public Feature[] features;
        public RemoteCall<A, TaskCompletionSource<R>> remoteCall;
        public boolean autoResolve = true;
        public int methodKey;

        public ApiCall<A, R> build() {
            return new ApiCall<>(TaskApiCall.<A, R>builder().setFeatures(this.features).run(this.remoteCall)
                    .setAutoResolveMissingFeatures(this.autoResolve).setMethodKey(this.methodKey).build());
        }
    }
}
