/*
 * Converts an IBinder into a client for a device-ID service. A null binder gives null. A
 * same-process object registered under the descriptor that implements this interface is returned
 * directly. Any other binder is wrapped in Proxy2, whose only method hands that binder back.
 */
package device.id.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IZuiDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements IZuiDeviceIdService {

        public static IZuiDeviceIdService asInterface(IBinder b) {
            if (b == null)
                return null;
            IInterface iInterface = b.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null && iInterface instanceof IZuiDeviceIdService)
                return (IZuiDeviceIdService) iInterface;
            return new Proxy2(b);
        }

        public static class Proxy2 implements IZuiDeviceIdService {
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
