// Stand-in for the ad SDK's flag list: the overlay flags the close button and the overlay read.
package adscore;

public final class ConfigFlags {
    public static final ConfigFlag<String> closeButtonStyle = new ConfigFlag<>("gads:close_button_style", "default");
    public static final ConfigFlag<Long> closeButtonFadeInMillis = new ConfigFlag<>("gads:close_button_fade_in_ms", 0L);
    public static final ConfigFlag<Boolean> closeButtonFadeInListenerEnabled = new ConfigFlag<>("gads:close_button_fade_in_listener:enabled", false);
    public static final ConfigFlag<Boolean> noTitleOverlayEnabled = new ConfigFlag<>("gads:overlay_no_title:enabled", false);
}
