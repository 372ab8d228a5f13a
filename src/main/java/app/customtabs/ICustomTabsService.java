/*
 * Client side of a Binder interface to a Custom Tabs service. Stub.Proxy wraps a remote IBinder
 * and turns each interface call into a synchronous transact. Each proxy call writes the interface
 * token and its arguments into a pooled request Parcel and sends it under a fixed transaction
 * code. It then rethrows any exception the remote side wrote into the reply and reads an int from
 * the reply as a boolean. Both Parcels are recycled in a finally block, so they go back to the
 * pool even when transact or readException throws.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.SessionCallback;

/**
 * Binder interface of a Custom Tabs service.
 */
public interface ICustomTabsService extends IInterface {


    /**
     * Passes the callback to the service as a strong binder reference and returns true when the
     * reply int is non-zero.
     */
    boolean newSession(SessionCallback callback) throws RemoteException;

    /**
     * Sends a warm-up request to the service.
     *
     * @return  True if the service answered with a non-zero result.
     */
    boolean warmup() throws RemoteException;

    /**
     * Binder base type for the service; callers holding a remote IBinder use the nested Proxy.
     */
    public static abstract class Stub extends Binder implements ICustomTabsService {

        public static final int transactionBase = 0;

        /**
         * Built around the remote service's IBinder, which asBinder hands back unchanged.
         */
        public static final class Proxy implements ICustomTabsService {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean newSession(SessionCallback callback) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    // The receiving side reads this token first to check that the caller targets
                    // this interface.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(callback);
                    // Flag 0 makes the call synchronous, so transact blocks until the reply Parcel
                    // is filled.
                    remote.transact(3, _data, _reply, 0);
                    // Rethrows an exception the service recorded in the reply before any result is
                    // read.
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean warmup() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A single long of zero is the only argument sent with the warm-up request.
                    _data.writeLong(0);
                    remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
