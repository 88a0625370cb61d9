// Stand-in for the ad SDK's overlay launch parcel: what the overlay launches and the ad's listeners.
package com.google.android.gms.ads.internal.overlay;

import ads.overlay.OverlayCallback;

public final class AdOverlayInfoParcel {
    public final AdLauncherIntentInfo intentInfo;
    public final AdClickListener clickListener;
    public final AdOverlayListener overlayListener;
    public final LaunchListener launchListener;
    public final OverlayCreatedListener createdListener;

    public AdOverlayInfoParcel(AdLauncherIntentInfo intentInfo, AdClickListener clickListener, AdOverlayListener overlayListener,
            LaunchListener launchListener, OverlayCreatedListener createdListener) {
        this.intentInfo = intentInfo;
        this.clickListener = clickListener;
        this.overlayListener = overlayListener;
        this.launchListener = launchListener;
        this.createdListener = createdListener;
    }

    public interface AdClickListener {
        void onAdClicked();
    }

    public interface OverlayCreatedListener {
        void onOverlayCreated();
    }

    public interface LaunchListener {
        void onLaunched();
    }

    /** The hosting ad's overlay events; state 4 is reported when the overlay closes. */
    public interface AdOverlayListener extends OverlayCallback {
        void onOverlayOpened();

        void onResume();

        void onPause();

        void onOverlayHidden();
    }
}
