// Stand-in for the ad SDK's flag list: the overlay flags the close button and the overlay read.
package adscore;

public final class ConfigFlags {
    public static final ConfigFlag<String> closeButtonStyle = new ConfigFlag<>("default");
    public static final ConfigFlag<Long> closeButtonFadeInMillis = new ConfigFlag<>(0L);
    public static final ConfigFlag<Boolean> closeButtonFadeInListenerEnabled = new ConfigFlag<>(false);
    public static final ConfigFlag<Boolean> noTitleOverlayEnabled = new ConfigFlag<>(false);
}
