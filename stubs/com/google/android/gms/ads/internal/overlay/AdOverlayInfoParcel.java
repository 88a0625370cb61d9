// Stand-in for the ad SDK's overlay launch parcel: what the overlay launches and the ad's listeners.
package com.google.android.gms.ads.internal.overlay;

import ads.overlay.OverlayCallback;

public final class AdOverlayInfoParcel {
    public final AdLauncherIntentInfo m;
    public final AdClickListener n;
    public final AdOverlayListener o;
    public final LaunchListener u;
    public final OverlayCreatedListener K;

    public AdOverlayInfoParcel(AdLauncherIntentInfo m, AdClickListener n, AdOverlayListener o, LaunchListener u, OverlayCreatedListener K) {
        this.m = m;
        this.n = n;
        this.o = o;
        this.u = u;
        this.K = K;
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
