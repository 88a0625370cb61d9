// Stand-in for the ad SDK's listener pair: a listener and the executor it is called on.
package adscore;

import java.util.concurrent.Executor;

public final class ListenerWithExecutor<T> {
    public final T listener;
    public final Executor executor;

    public ListenerWithExecutor(T listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
