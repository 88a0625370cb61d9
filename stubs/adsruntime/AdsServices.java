// Stand-in for the ad SDK's runtime services: where the ad resources come from, and the overlay launcher.
package adsruntime;

import ads.overlay.OverlayLauncher;

public final class AdsServices {
    public static final AdsServices instance = new AdsServices();
    public final ResourcesProvider resourcesProvider = new ResourcesProvider();
    public final OverlayLauncher overlayLauncher = new OverlayLauncher();
}
