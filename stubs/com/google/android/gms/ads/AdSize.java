// Stand-in for the ad SDK's ad size: the standard banner size a banner is set to.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * This size holds no width or height, unlike the SDK's BANNER of 320x50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
