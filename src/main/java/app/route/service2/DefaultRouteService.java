/*
 * DRouter service registered as an Identifiable; both its id and its title are strings returned by
 * the decoders.
 */
package app.route.service2;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;
import app.binding.core.model.Identifiable;
import app.codec2.DecryptKt;

@Service(function = Identifiable.class)
public final class DefaultRouteService implements Identifiable {
    @Override
    public Object getId() {
        return DecryptKt.decryptString(new byte[]{}, 230);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, 156);
    }

    static {
        // Called at class load; the returned value is not kept
        DecryptKt.decryptString(new byte[]{}, 101);
    }

    /**
     * Has no members, and the enclosing class never references it.
     */
    public static final class EmptyHolder {
    }
}
