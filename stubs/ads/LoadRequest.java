// Stand-in for the ad SDK's ad request: built from its Builder, which sets nothing the app uses.
package ads;

public final class LoadRequest {
    public LoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
