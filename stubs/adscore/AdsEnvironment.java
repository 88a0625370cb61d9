// Stand-in for the ad SDK's environment singleton: holds its display helper.
package adscore;

public final class AdsEnvironment {
    public static final AdsEnvironment instance = new AdsEnvironment();
    public final DisplayUtils displayUtils = new DisplayUtils();
}
