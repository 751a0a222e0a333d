/*
 * Defines four one-way callbacks about a monitored command: complete, cancelled, error and
 * timeout, sent as transaction codes 1, 2, 3 and 4. Proxy turns each callback into a Binder
 * transaction from the process that holds it. In the listener's process, Stub.onTransact maps the
 * code back to the matching method. Complete and error carry an optional ServiceResponse preceded
 * by a 1 or 0 presence flag, while cancelled and timeout send only the interface token. As with
 * the service interface, a default implementation can be set once, and it gets the callback when
 * transact returns false.
 */
package no.zenroro.wattcat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceStatusServiceResponseListener extends IInterface {

    /**
     * The response may be null. This method declares no RemoteException, so Proxy rethrows binder
     * failures unchecked.
     */
    void onServiceComplete(ServiceResponse response);

    void onServiceMonitorCancelled() throws RemoteException;

    void onServiceMonitorError(ServiceResponse response);

    void onServiceMonitorTimeout();


    /**
     * A no-op listener whose asBinder returns null.
     */
    class Default implements IServiceStatusServiceResponseListener {

        @Override
        public void onServiceMonitorCancelled() {
        }

        @Override
        public void onServiceComplete(ServiceResponse serviceResponse) {
        }

        @Override
        public void onServiceMonitorError(ServiceResponse serviceResponse) {
        }

        @Override
        public void onServiceMonitorTimeout() {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }


    public static abstract class Stub extends Binder implements IServiceStatusServiceResponseListener {
        /**
         * Every Proxy method writes this descriptor as the token, and onTransact checks it for
         * each callback code.
         */
        private static final String DESCRIPTOR = "no.zenroro.wattcat.IServiceStatusServiceResponseListener";

        public static class Proxy implements IServiceStatusServiceResponseListener {
            public static IServiceStatusServiceResponseListener sDefaultImpl;
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onServiceMonitorCancelled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Code 2 is the cancelled callback. Only the token is sent, and FLAG_ONEWAY
                    // means the caller does not wait for the receiver.
                    if (!this.remote.transact(2, _data, null, IBinder.FLAG_ONEWAY)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().onServiceMonitorCancelled();
                        }
                    }
                } finally {
                    _data.recycle();
                }
            }

            @Override
            public void onServiceComplete(ServiceResponse response) {
                // The outer try catches any Throwable, including a RemoteException from transact,
                // and rethrows it through sneakyThrow because this method cannot declare the
                // checked exception.
                try {
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Flag 1 is followed by the response fields, or flag 0 stands alone for
                        // null; onTransact reads the same layout for code 1.
                        if (response != null) {
                            _data.writeInt(1);
                            response.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // Code 1 is complete. If transact returns false and a default is set, the
                        // default gets the same response.
                        if (!this.remote.transact(1, _data, null, IBinder.FLAG_ONEWAY)) {
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().onServiceComplete(response);
                            }
                        }
                    } finally {
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onServiceMonitorError(ServiceResponse response) {
                try {
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        if (response != null) {
                            _data.writeInt(1);
                            response.writeToParcel(_data, 0);
                        } else {
                            _data.writeInt(0);
                        }
                        // Code 3 is error, using the same flag-and-fields layout as complete.
                        if (!this.remote.transact(3, _data, null, IBinder.FLAG_ONEWAY)) {
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().onServiceMonitorError(response);
                            }
                        }
                    } finally {
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onServiceMonitorTimeout() {
                try {
                    Parcel _data = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken(DESCRIPTOR);
                        // Code 4 is timeout, and it sends only the token.
                        if (!this.remote.transact(4, _data, null, IBinder.FLAG_ONEWAY)) {
                            if (Stub.getDefaultImpl() != null) {
                                Stub.getDefaultImpl().onServiceMonitorTimeout();
                            }
                        }
                    } finally {
                        _data.recycle();
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows a checked exception (such as RemoteException) from methods that do not declare it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and erased, so the original throwable is rethrown as
                // it is. The RuntimeException return type only lets callers write throw
                // sneakyThrow(...), and no value is ever returned.
                throw (T) thrown;
            }
        }

        public Stub() {
            // Attaching the descriptor makes asInterface return this object directly when the
            // caller and the listener share a process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceStatusServiceResponseListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A binder from another process, or one whose local interface is of another type, is
            // wrapped in a Proxy.
            if (iin == null || !(iin instanceof IServiceStatusServiceResponseListener)) {
                return new Proxy(obj);
            }
            return (IServiceStatusServiceResponseListener) iin;
        }

        public static IServiceStatusServiceResponseListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IServiceStatusServiceResponseListener impl) {
            // A second call throws even if impl is null. A first call with null leaves the default
            // unset and returns false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 2 to 4 and INTERFACE_TRANSACTION are handled in this chain. Code 1, complete,
            // falls through to the end, and any other code goes to Binder's own handling.
            if (code != 1) {
                if (code == 2) {
                    // Each branch checks the token before reading arguments, so a caller with
                    // another descriptor fails before the method runs.
                    data.enforceInterface(DESCRIPTOR);
                    onServiceMonitorCancelled();
                    return true;
                } else if (code == 3) {
                    data.enforceInterface(DESCRIPTOR);
                    // A 0 flag gives null instead of reading a ServiceResponse.
                    onServiceMonitorError(data.readInt() != 0 ? ServiceResponse.CREATOR.createFromParcel(data) : null);
                    return true;
                } else if (code == 4) {
                    data.enforceInterface(DESCRIPTOR);
                    onServiceMonitorTimeout();
                    return true;
                } else if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString(DESCRIPTOR);
                    return true;
                } else {
                    return super.onTransact(code, data, reply, flags);
                }
            }
            data.enforceInterface(DESCRIPTOR);
            // Uses the same layout as error: a flag, then ServiceResponse fields when the flag is
            // non-zero.
            onServiceComplete(data.readInt() != 0 ? ServiceResponse.CREATOR.createFromParcel(data) : null);
            return true;
        }
    }
}
