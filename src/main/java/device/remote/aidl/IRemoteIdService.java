/*
 * Binder client stub for a remote id service. asInterface maps null to null and reuses a local
 * implementation only when queryLocalInterface returns one implementing this interface. Otherwise
 * it wraps the binder in Proxy2, which stores it in a public field and returns it from asBinder.
 */
package device.remote.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteIdService extends IInterface {
    abstract class Stub extends Binder implements IRemoteIdService {
        public static IRemoteIdService asInterface(IBinder b) {
            if (b == null)
                return null;
            IInterface iInterface = b.queryLocalInterface("");
            if (iInterface != null && iInterface instanceof IRemoteIdService)
                return (IRemoteIdService) iInterface;
            return new Proxy2(b);
        }

        public static class Proxy2 implements IRemoteIdService {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
