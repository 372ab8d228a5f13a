/*
 * Checks the Custom Tabs service proxy against a local Binder that records each transaction.
 * newSession must send code 3 with the callback binder and read back true, warmup must send code 2
 * with a long argument and read back false, and asBinder must return the remote.
 */
package app.customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callbacks.SessionCallback;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    @Test
    public void proxySendsNewSessionAndWarmupAndReadsResult() throws RemoteException {
        List<Integer> codes = new ArrayList<>();
        List<Object> arguments = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Fails the transaction unless the proxy wrote the expected interface token first.
                data.enforceInterface("android.support.customtabs.ICustomTabsService");
                codes.add(code);
                // Code 3 carries a binder and any other code a long, so the argument is read by
                // type.
                arguments.add(code == 3 ? data.readStrongBinder() : (Object) data.readLong());
                reply.writeNoException();
                // Writes 1 for newSession and 0 otherwise, which the proxy reads back as true and
                // false.
                reply.writeInt(code == 3 ? 1 : 0);
                return true;
            }
        };
        ICustomTabsService service = new ICustomTabsService.Stub.Proxy(remote);
        SessionCallback callback = new SessionCallback();
        assertTrue(service.newSession(callback));
        assertFalse(service.warmup());
        assertEquals(Arrays.asList(3, 2), codes);
        assertSame(callback, arguments.get(0));
        assertEquals(0L, arguments.get(1));
        assertSame(remote, service.asBinder());
    }
}
