/*
 * Implements Identifiable and is registered through the DRouter @Service annotation. getId and
 * getTitle decode fresh text on every call.
 */
package app.binding.generated2;

import com.didi.drouter.annotation.Service;
import com.tk.pws.StringDecoder;

import app.binding.core.model.Identifiable;
import app.codec2.DecryptKt;

@Service(function = Identifiable.class)
public final class SharedServiceImpl implements Identifiable {

    static {
        // Decoded once at class load; the result is not used.
        StringDecoder.decodeString(new byte[]{}, 95);
    }

    @Override
    public Object getId() {
        // The decoded text is returned as an Object.
        return DecryptKt.decryptString(new byte[]{}, 252);
    }

    @Override
    public String getTitle() {
        return StringDecoder.decodeString(new byte[]{}, 20);
    }

    public static final class Stub { }
}
