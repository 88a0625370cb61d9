/*
 * Groups three unrelated helpers. One checks for the main thread; one builds a one-element
 * listener set gated by an experiment flag; one is an EngineFactory that creates Signature
 * instances by algorithm name, optionally from a given provider.
 */
package ads.overlay;

import android.os.Looper;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import adscore.EngineFactory;
import adscore.ExperimentFlags;
import adscore.ListenerWithExecutor;

public final class ThreadUtils implements EngineFactory {
    /**
     * The int argument is ignored.
     */
    public ThreadUtils(int i) {
    }

    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static final <T> Set<ListenerWithExecutor<T>> singleSubscriber(T listener, Executor executor) {
        // When the flag is off, the listener and executor are dropped and an empty immutable set
        // is returned.
        if (ExperimentFlags.listenerSetEnabled.get()) {
            return Collections.singleton(new ListenerWithExecutor<>(listener, executor));
        }
        return Collections.emptySet();
    }

    @Override // adscore.EngineFactory
    public Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise only the given provider is
        // asked, and an unsupported algorithm throws NoSuchAlgorithmException.
        return provider == null ? Signature.getInstance(str) : Signature.getInstance(str, provider);
    }
}
