/*
 * Client-side binder plumbing for a remote interface with one method that carries a Bundle.
 * ServiceStub.asInterface turns an IBinder into an AidlService. It returns the local object when
 * the binder lives in this process, and otherwise wraps the binder in a ServiceProxy. The proxy
 * marshals each sendBundle call into a Parcel and sends it as transaction 1.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AidlService extends IInterface {

    void sendBundle(Bundle bundle) throws RemoteException;

    abstract class ServiceStub extends Binder implements AidlService {
        /**
         * Written as the interface token of every transaction, and used as the key for
         * queryLocalInterface.
         */
        private static final String DESCRIPTOR = "com.mcs.aidl.IMcsSdkService";

        public static AidlService getDefaultImpl() {
            return ServiceProxy.defaultImpl;
        }

        public static AidlService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
                // A local binder registered under the same descriptor is used directly, without
                // marshalling; anything else gets a proxy.
                return (AidlService) ((iInterface == null || !(iInterface instanceof AidlService)) ? new ServiceProxy(iBinder) : (AidlService) iInterface);
            }
        }

        public static class ServiceProxy implements AidlService {
            /**
             * Consulted only when transact returns false, which means the remote side did not
             * handle the transaction code.
             */
            public static AidlService defaultImpl;
            public IBinder remote;

            public ServiceProxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (bundle != null) {
                        // Presence flag: 1 followed by the bundle's contents, or 0 alone for null,
                        // so the reader knows whether a bundle follows.
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    IBinder iBinder = this.remote;
                    if (!iBinder.transact(1, data, reply, 0)) {
                        if (getDefaultImpl() != null) {
                            getDefaultImpl().sendBundle(bundle);
                            return;
                        }
                    }
                    // Rethrows, on this thread, any exception the remote implementation wrote into
                    // the reply.
                    reply.readException();
                } finally {
                    // Both parcels came from a pool and go back to it here, on success, on
                    // exception and on the early return.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
