/*
 * Checks three ThreadUtils helpers under Robolectric. The first is main-thread detection, from the
 * test thread and from a worker. The second is the one-listener set that a FlagStore experiment
 * flag switches off. The third is Signature lookup with and without a given provider.
 */
package ads.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Signature;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import adscore.ExperimentFlags;
import adscore.FlagStore;
import adscore.ListenerWithExecutor;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {
    @Test
    public void mainThreadSubscriberSetAndSignatures() throws Exception {
        assertTrue(ThreadUtils.isMainThread());
        // Starts as true, so the assertion passes only if the worker really reports that it is off
        // the main thread.
        AtomicBoolean onMain = new AtomicBoolean(true);
        Thread worker = new Thread(() -> onMain.set(ThreadUtils.isMainThread()));
        worker.start();
        // join makes the worker's write visible before onMain is read.
        worker.join();
        assertFalse(onMain.get());

        Executor executor = Runnable::run;
        Set<ListenerWithExecutor<String>> set = ThreadUtils.singleSubscriber("listener", executor);
        assertEquals(1, set.size());
        assertSame(executor, set.iterator().next().executor);
        // The flag is global state, so the finally block restores it and later tests keep the
        // enabled behaviour.
        FlagStore.instance.values.set(ExperimentFlags.listenerSetEnabled, false);
        try {
            assertTrue(ThreadUtils.singleSubscriber("listener", executor).isEmpty());
        } finally {
            FlagStore.instance.values.set(ExperimentFlags.listenerSetEnabled, true);
        }

        // A null provider uses the default lookup. Passing the first result's provider must give a
        // Signature from that same provider.
        Signature signature = (Signature) new ThreadUtils(0).getInstance("SHA256withRSA", null);
        assertEquals("SHA256withRSA", signature.getAlgorithm());
        Signature fromProvider = (Signature) new ThreadUtils(0).getInstance("SHA256withRSA", signature.getProvider());
        assertSame(signature.getProvider(), fromProvider.getProvider());
    }
}
