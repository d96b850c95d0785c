/*
 * Registered through the DRouter @Service annotation as an Identifiable implementation, it returns
 * a fixed id and title. Both strings are decoded again on each call.
 */
package app.databinding6;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.codec2.DecryptKt;
import app.binding.core.model.Identifiable;

@Service(function = Identifiable.class)
public final class PluginService implements Identifiable {
    static {
        // Decodes a string once at class load; the result is not kept.
        DecryptKt.decryptString(new byte[]{}, 178);
    }

    @Override
    public Object getId() {
        // The id is a String, returned through the Object type of the interface.
        return DecryptKt.decryptString(new byte[]{}, 245);
    }

    @Override // app.binding.core.model.Identifiable
    public String getTitle() {
        return StringDecoder.decodeString(new byte[]{}, 149);
    }

    public static final class FunctionMarker {
    }
}
