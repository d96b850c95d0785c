/*
 * Binder client stub for a supplementary device-ID interface. asInterface returns null for a null
 * binder, and the in-process implementation when queryLocalInterface finds one of this type.
 * Otherwise it returns a Proxy2, which only exposes the wrapped binder through asBinder and has no
 * transaction methods.
 */
package device.id.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDidAidlInterface extends IInterface {
    abstract class Stub extends Binder implements IDidAidlInterface {
        public static IDidAidlInterface asInterface(IBinder b) {
            if (b == null)
                return null;
            IInterface iInterface = b.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (iInterface != null && iInterface instanceof IDidAidlInterface)
                return (IDidAidlInterface) iInterface;
            return new Proxy2(b);
        }

        public static class Proxy2 implements IDidAidlInterface {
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
