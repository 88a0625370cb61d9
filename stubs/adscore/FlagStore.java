// Stand-in for the ad SDK's flag store: the values set for flags, each flag's default otherwise.
package adscore;

import java.util.HashMap;
import java.util.Map;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Values values = new Values();

    public static final class Values {
        private final Map<ConfigFlag<?>, Object> set = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> T get(ConfigFlag<T> flag) {
            return set.containsKey(flag) ? (T) set.get(flag) : flag.defaultValue;
        }

        public synchronized <T> void set(ConfigFlag<T> flag, T value) {
            set.put(flag, value);
        }
    }
}
