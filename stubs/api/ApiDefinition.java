// Stand-in for Play services' Api description under the names the app-set code uses: it builds
// the real com.google.android.gms.common.api.Api (name, client builder, client key) that GoogleApi
// runs, and holds the "no options" options type.
package api;

import com.google.android.gms.common.api.Api;

public final class ApiDefinition<O extends ApiDefinition.ApiOptions> {
    public final Api<O> api;

    public <C extends Api.Client> ApiDefinition(String name, Api.AbstractClientBuilder<C, O> builder, ApiKey<C> key) {
        this.api = new Api<>(name, builder, key.key);
    }

    public interface ApiOptions extends Api.ApiOptions {
        NoApiOptions none = new NoApiOptions();

        final class NoApiOptions implements ApiOptions, Api.ApiOptions.NotRequiredOptions {
        }
    }

    public static final class ApiKey<C extends Api.Client> {
        public final Api.ClientKey<C> key = new Api.ClientKey<>();
    }
}
