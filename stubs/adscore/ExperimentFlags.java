// Stand-in for the ad SDK's experiment flags: ThreadUtils reads whether listener sets are on.
package adscore;

public final class ExperimentFlags {
    public static final ConfigFlag<Boolean> listenerSetEnabled = new ConfigFlag<>(true);
}
