/*
 * Binder client for a device-ID service in another process. asInterface returns null for a null
 * binder. It returns the local implementation when one of this type is registered in the same
 * process, and otherwise wraps the binder in Proxy2. Proxy2.getDeviceId performs one transaction
 * and reads back a string.
 */
package device.id.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder b) {
            if (b == null)
                return null;
            IInterface iInterface = b.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iInterface != null && iInterface instanceof IDeviceIdService)
                return (IDeviceIdService) iInterface;
            return new Proxy2(b);
        }

        public static class Proxy2 implements IDeviceIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * Writes the interface token so the service can check the descriptor, then sends
             * transaction code 1. readException rethrows any exception the service reported, and
             * only then is the id read. Both parcels are recycled in finally, even on failure.
             */
            public String getDeviceId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
