/*
 * Defines a one-way Binder call, monitorService, that hands a CommandRequest and a callback
 * listener to another process. Proxy writes the call into a Parcel on the caller's side. On the
 * service side, Stub.onTransact reads the Parcel back in the same order and calls the
 * implementation. The listener travels as a binder and is rewrapped with the listener interface's
 * asInterface, so replies go back through that interface. A process-wide default implementation
 * can be set once, and it receives calls for which transact returns false.
 */
package no.zenroro.wattcat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IServiceStatusService extends IInterface {

    void monitorService(CommandRequest commandRequest, IServiceStatusServiceResponseListener responseListener) throws RemoteException;

    public static abstract class Stub extends Binder implements IServiceStatusService {
        /**
         * Proxy writes this descriptor as the interface token and onTransact checks it, so both
         * sides must use the same string.
         */
        private static final String DESCRIPTOR = "no.zenroro.wattcat.IServiceStatusService";

        public static class Proxy implements IServiceStatusService {
            public static IServiceStatusService sDefaultImpl;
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
            public void monitorService(CommandRequest commandRequest, IServiceStatusServiceResponseListener responseListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A leading 1 or 0 marks whether request fields follow, so a null request
                    // arrives as null.
                    if (commandRequest != null) {
                        _data.writeInt(1);
                        commandRequest.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder(responseListener != null ? responseListener.asBinder() : null);
                    // FLAG_ONEWAY makes the call one-way, so no reply parcel is passed and the caller
                    // does not wait. If transact returns false, the call falls back to the default
                    // implementation. Without one, it is dropped silently.
                    if (!this.remote.transact(1, _data, null, IBinder.FLAG_ONEWAY)) {
                        if (Stub.getDefaultImpl() != null) {
                            Stub.getDefaultImpl().monitorService(commandRequest, responseListener);
                        }
                    }
                } finally {
                    // The Parcel is recycled on every path, including when transact throws.
                    _data.recycle();
                }
            }
        }

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static IServiceStatusService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the local Stub is returned and calls skip parceling. A remote
            // binder, or a local one of another type, gets a Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof IServiceStatusService)) {
                return new Proxy(obj);
            }
            return (IServiceStatusService) iin;
        }

        public static IServiceStatusService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        public static boolean setDefaultImpl(IServiceStatusService impl) {
            // The default can be set only once, and a second call throws even with null. A first
            // call with null just returns false.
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
            // Code 1 is monitorService. INTERFACE_TRANSACTION is answered with the descriptor, and
            // other codes go to Binder's own handling.
            if (code != 1) {
                if (code != IBinder.INTERFACE_TRANSACTION) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // enforceInterface checks the token that Proxy wrote and throws SecurityException on a
            // mismatch, before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            CommandRequest _arg0 = data.readInt() != 0 ? CommandRequest.CREATOR.createFromParcel(data) : null;
            // Arguments are read in write order: presence flag, request fields, then the listener
            // binder. A null binder gives a null listener.
            monitorService(_arg0, no.zenroro.wattcat.IServiceStatusServiceResponseListener.Stub.asInterface(data.readStrongBinder()));
            return true;
        }
    }


    /**
     * A no-op implementation whose asBinder returns null.
     */
    class Default implements IServiceStatusService {

        @Override
        public void monitorService(CommandRequest request, IServiceStatusServiceResponseListener listener) {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
