/*
 * Holds three string keys that are decoded once, when the class initializes. They are exposed as
 * upper-case constants, as lower-case aliases holding the same references, and through instance
 * getters on the INSTANCE singleton.
 */
package app.binding.core.contract.constants;

import app.codec2.DecryptKt;

import com.tk.pws.StringDecoder;

public final class ResourceKeys {

    public static final ResourceKeys INSTANCE = new ResourceKeys();

    public static final String FIRST_KEY = DecryptKt.decryptString(new byte[] {},77);
    public static final String SECOND_KEY = StringDecoder.decode(new byte[] {},160);
    public static final String THIRD_KEY = DecryptKt.decryptString(new byte[] {},83);
    // The keys under the names Kotlin callers read them by.
    public static final String firstKey = FIRST_KEY;
    public static final String secondKey = SECOND_KEY;
    public static final String thirdKey = THIRD_KEY;

    /**
     * Each getter returns the static constant, so access through INSTANCE and static access give
     * the same object.
     */
    public String getFirstKey() {
        return FIRST_KEY;
    }

    public String getSecondKey() {
        return SECOND_KEY;
    }

    public String getThirdKey() {
        return THIRD_KEY;
    }
}
