// Stand-in for the ad SDK's banner size: the standard size a banner is set to.
package ads;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize();
}
