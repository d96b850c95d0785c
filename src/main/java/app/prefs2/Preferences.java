/*
 * Key-value preference store with typed getters that take a fallback and typed setters. Defaults
 * adapts calls that may omit the fallback, supplying false or an empty string in its place.
 */
package app.prefs2;

import com.tk.pws.StringDecoder;
import app.codec2.DecryptKt;

public interface Preferences {

    String getString(String key, String defaultValue);
    int getInt(String key, int defaultValue);
    boolean getBoolean(String key, boolean defaultValue);

    void putString(String key, String value);
    void putInt(String key, int value);
    void putBoolean(String key, boolean value);

    /** Default-argument helpers: bit 2 of the mask means the default value was omitted. */
    final class Defaults {
        public static boolean getBooleanDefault(Preferences prefs, String key, boolean defaultValue, int mask, Object marker) {
            // A non-null marker is rejected before any read. With mask 2 or 3, the read uses false
            // whatever defaultValue is, while mask 0 or 1 passes defaultValue through.
            if (marker != null) {
                throw new UnsupportedOperationException(DecryptKt.decryptString(new byte[]{}, 244));
            }
            return prefs.getBoolean(key, (mask & 2) != 0 ? false : defaultValue);
        }

        public static String getStringDefault(Preferences prefs, String key, String defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 240));
            }
            // Same mask test as above; an omitted default becomes the empty string.
            return prefs.getString(key, (mask & 2) != 0 ? "" : defaultValue);
        }
    }
}
