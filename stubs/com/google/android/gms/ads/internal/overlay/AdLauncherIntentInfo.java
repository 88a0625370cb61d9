// Stand-in for the ad SDK's launcher intent info: the intent an overlay starts and its launch listener.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public final class AdLauncherIntentInfo {
    public final Intent intent;
    public final AdOverlayInfoParcel.LaunchListener launchListener;

    public AdLauncherIntentInfo(Intent intent, AdOverlayInfoParcel.LaunchListener launchListener) {
        this.intent = intent;
        this.launchListener = launchListener;
    }
}
