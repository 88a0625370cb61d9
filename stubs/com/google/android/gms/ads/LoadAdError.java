// Stand-in for the ad SDK's load error.
package com.google.android.gms.ads;

/**
 * This error holds no code or message, unlike the SDK's, which has getCode().
 */
public final class LoadAdError {
}
