/*
 * Checks the binder marshalling of the dynamite loader clients and of BinderProxy against an
 * in-process Binder stub. The stub logs each transaction code and then every argument it reads, in
 * read order, and replies with a fixed binder. Each test therefore compares the log with the exact
 * argument layout the client must write. The last test also checks that an exception the remote
 * writes into its reply is rethrown to the caller.
 */
package app.dynamite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import ipc.binder.BinderProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderClientTest {
    /** Records what each call sends and answers with {@code answer}, or with an error for code 9. */
    static final class Remote extends Binder {
        /**
         * Codes and arguments in the order onTransact read them; the log keeps growing across
         * calls until a test clears it.
         */
        final List<Object> seen = new ArrayList<>();
        /**
         * Interface token that incoming data must carry. Tests set it to match the client under
         * test, because enforceInterface throws on a mismatch.
         */
        String descriptor = "com.google.android.gms.dynamite.IDynamiteLoader";
        IBinder answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            seen.add(code);
            if (code == 9) {
                // Code 9 replies with an exception before reading any data, so only its code
                // reaches the log.
                reply.writeException(new IllegalStateException("refused"));
                return true;
            }
            data.enforceInterface(descriptor);
            seen.add(data.readStrongBinder());
            seen.add(data.readString());
            // Code 7 carries an int and a long after the binder and string, and code 2 carries an
            // int and a second binder. Other codes stop after the string.
            if (code == 7) {
                seen.add(data.readInt());
                seen.add(data.readLong());
            } else if (code == 2) {
                seen.add(data.readInt());
                seen.add(data.readStrongBinder());
            }
            reply.writeNoException();
            reply.writeStrongBinder(answer);
            return true;
        }
    }

    @Test
    public void loaderCallsMarshalInOrderAndUnwrapTheReply() throws Exception {
        Remote remote = new Remote();
        IObjectWrapper module = ObjectWrapper.wrap("module");
        IObjectWrapper context = ObjectWrapper.wrap("context");
        IObjectWrapper extra = ObjectWrapper.wrap("extra");
        remote.answer = module.asBinder();

        IObjectWrapper got = new DynamiteLoaderClient(remote).loadModuleWithCache(context, "ads", true, 42L);
        assertSame(module, got);
        // The boolean true travels as the int 1, so the log holds 1 just before 42L.
        assertEquals(List.of(7, context.asBinder(), "ads", 1, 42L), remote.seen);

        remote.seen.clear();
        remote.descriptor = "com.google.android.gms.dynamite.IDynamiteLoaderV2";
        // The stub's token is switched to the V2 descriptor first, so enforceInterface accepts the
        // V2 client's request.
        assertSame(module, new DynamiteLoaderV2Client(remote).loadModuleV2(context, "maps", 3, extra));
        assertEquals(List.of(2, context.asBinder(), "maps", 3, extra.asBinder()), remote.seen);
    }

    @Test
    public void binderProxyTransactsReadTheReplyAndRethrowItsError() {
        Remote remote = new Remote();
        remote.descriptor = "test.Remote";
        remote.answer = new Binder();
        BinderProxy proxy = new BinderProxy(remote, "test.Remote");
        Parcel request = proxy.obtainRequestParcel();
        // Writes the leading binder and string that the stub reads for any code other than 2, 7
        // and 9.
        request.writeStrongBinder(null);
        request.writeString("x");
        Parcel reply = proxy.transactAndRead(5, request);
        assertSame(remote.answer, reply.readStrongBinder());
        reply.recycle();

        proxy.transactOneWay(3, proxy.obtainRequestParcel());
        // The empty request sent with code 3 reads back as a null binder and a null string.
        assertEquals(Arrays.asList(5, null, "x", 3, null, null), remote.seen);
        try {
            // The exception the stub writes for code 9 must surface as an IllegalStateException
            // that keeps the stub's message.
            proxy.transactOneWay(9, proxy.obtainRequestParcel());
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("refused", expected.getMessage());
        }
    }
}
