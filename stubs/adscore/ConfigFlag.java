// Stand-in for the ad SDK's config flag: a setting with a default, read through FlagStore.
package adscore;

public final class ConfigFlag<T> {
    public final T defaultValue;

    public ConfigFlag(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get() {
        return FlagStore.instance.values.get(this);
    }
}
