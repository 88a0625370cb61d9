// Stand-in for the ad SDK's config flag: a named setting with a default, read through FlagStore.
package adscore;

public final class ConfigFlag<T> {
    public final String name;
    public final T defaultValue;

    public ConfigFlag(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return FlagStore.instance.values.get(this);
    }
}
