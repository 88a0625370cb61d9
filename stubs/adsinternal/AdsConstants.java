// Stand-in for the ad SDK's constants: the client API version the app-event parcel reads.
package adsinternal;

public final class AdsConstants {
    public static final int value = 1;
}
