// Stand-in for the ad SDK's listener pair: a listener and the executor it is called on (only the
// executor is read).
package adscore;

import java.util.concurrent.Executor;

public final class ListenerWithExecutor<T> {
    public final Executor executor;

    public ListenerWithExecutor(T listener, Executor executor) {
        this.executor = executor;
    }
}
