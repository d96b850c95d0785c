/*
 * Client-side binding for an open-ID service interface. asInterface prefers a local object found
 * under the descriptor, provided it implements IOpenID, and otherwise falls back to a Proxy2.
 * Proxy2 keeps the binder in a public field and returns it from asBinder.
 */
package device.openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenID extends IInterface {
    abstract class Stub extends Binder implements IOpenID {

        public static IOpenID asInterface(IBinder b) {
            if (b == null)
                return null;
            IInterface iInterface = b.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenID)
                return (IOpenID) iInterface;
            return new Proxy2(b);
        }

        public static class Proxy2 implements IOpenID {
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
