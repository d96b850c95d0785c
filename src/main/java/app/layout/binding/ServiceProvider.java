/*
 * Registers an Identifiable service through the Service annotation. getId and getTitle each return
 * a string decoded on every call, and the static block runs one decode when the class is loaded.
 */
package app.layout.binding;

import app.binding.core.model.Identifiable;
import app.codec2.DecryptKt;
import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

@Service(function = Identifiable.class)
public final class ServiceProvider implements Identifiable {
    static {
        // The decoded value is discarded.
        StringDecoder.decrypt(new byte[]{}, 56);
    }

    @Override
    public Object getId() {
        return StringDecoder.decode(new byte[]{}, 204);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decode(new byte[]{}, 103);
    }

    public final static class Marker {

    }
}
