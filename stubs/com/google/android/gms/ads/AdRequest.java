// Stand-in for the ad SDK's ad request: built from its Builder, which sets nothing the app uses.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    /**
     * This Builder has no setters or build(), unlike the SDK's.
     */
    public static final class Builder {
    }
}
