/*
 * Checks the values ThreadLocalValue produces for two kinds. Kind 0 starts at 0L. Kind 1 gives an
 * AES/GCM Cipher that is reused within one thread and distinct on another thread. It also checks
 * that both CursorHolder constructors leave cursor null.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import parcel.ParcelConfig;

public class ThreadLocalValueTest {
    @Test
    public void counterCipherPerThreadAndEmptyCursorHolder() throws Exception {
        assertEquals(0L, new ThreadLocalValue(0).get());
        ThreadLocalValue ciphers = new ThreadLocalValue(1);
        Cipher cipher = (Cipher) ciphers.get();
        assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
        assertSame(cipher, ciphers.get());
        AtomicReference<Object> other = new AtomicReference<>();
        Thread worker = new Thread(() -> other.set(ciphers.get()));
        worker.start();
        worker.join();
        // A different instance on the worker shows that each thread holds its own Cipher.
        assertNotSame(cipher, other.get());

        assertNull(new CursorHolder(new ParcelConfig()).cursor);
        assertNull(new CursorHolder().cursor);
    }
}
