/*
 * Declares a typed key-value store with get and put methods for primitives, String, byte arrays,
 * Parcelable and Serializable, plus remove and clear. Each primitive and String getter takes a key
 * and a second value of the same type. The nested Defaults class provides static bridges in
 * Kotlin's default-argument style: a mask decides whether the caller's value or the type's zero
 * value is passed to the store's getter.
 */
package app.prefs;

import android.os.Parcelable;

import com.tk.pws.StringDecoder;

import java.io.Serializable;

import app.codec2.DecryptKt;

public interface PreferenceStore {

    /**
     * Unlike the primitive getters, byte arrays take no second value.
     */
    byte[] getBytes(String key);

    boolean getBoolean(String key, boolean bl);
    double getDouble(String key, double d);
    void clear();

    float getFloat(String key, float f);

    int getInt(String key, int i);

    <T extends Parcelable> T getParcelable(String key, Class<T> cls);

    <T extends Serializable> T getSerializable(String key, Class<T> cls);

    String getString(String key, String str);

    long getLong(String key, long j);


    void putBoolean(String key, boolean bl);
    void putDouble(String key, double d);

    void putBytes(String key, byte[] bArr);

    void putFloat(String key, float f);

    void putInt(String key, int i);

    void putParcelable(String key, Parcelable parcelable);
    void putLong(String key, long j);

    void putSerializable(String key, Serializable serializable);

    void remove(String key);

    void putString(String key, String str);

    // Default-argument bridges: bit 2 of the mask selects the type's default value.
    public final static class Defaults {
        /**
         * The non-null check runs before the mask test, so any non-null obj throws, with a message
         * built by a decoder call, whatever the mask is. Only then does a mask with bit value 2
         * set replace bl. For example, mask 2 or 3 turns bl into false, while mask 0 or 1 keeps
         * the caller's bl.
         */
        public static boolean getBoolean(PreferenceStore preferenceStore, String key, boolean bl, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(DecryptKt.decryptString(new byte[]{}, 81));
            }
            if ((i & 2) != 0) {
                bl = false;
            }
            return preferenceStore.getBoolean(key, bl);
        }

        /**
         * Same shape as getBoolean. For mask 6, (6 & 2) = 2, so d is replaced by 0.0 before
         * getDouble is called.
         */
        public static double getDouble(PreferenceStore preferenceStore, String key, double d, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 8));
            }
            if ((i & 2) != 0) {
                d = 0.0d;
            }
            return preferenceStore.getDouble(key, d);
        }

        /**
         * A mask with bit value 2 set replaces f with 0.0f, and the result is whatever the store's
         * getFloat returns.
         */
        public static float getFloat(PreferenceStore preferenceStore, String key, float f, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 22));
            }
            if ((i & 2) != 0) {
                f = 0.0f;
            }
            return preferenceStore.getFloat(key, f);
        }

        /**
         * Here the mask is the second int, i2, because the first int is the value itself. When (i2
         * & 2) != 0, i becomes 0.
         */
        public static int getInt(PreferenceStore preferenceStore, String key, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(DecryptKt.decryptString(new byte[]{}, 231));
            }
            if ((i2 & 2) != 0) {
                i = 0;
            }
            return preferenceStore.getInt(key, i);
        }

        /**
         * A mask with bit value 2 set resets j to 0 before the store is read.
         */
        public static long getLong(PreferenceStore preferenceStore, String key, long j, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 98));
            }
            if ((i & 2) != 0) {
                j = 0;
            }
            return preferenceStore.getLong(key, j);
        }

        /**
         * A mask with bit value 2 set replaces str, null included, with the empty literal before
         * lookup.
         */
        public static String getString(PreferenceStore preferenceStore, String key, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decryptString(new byte[]{}, 186));
            }
            if ((i & 2) != 0) {
                str = "";
            }
            return preferenceStore.getString(key, str);
        }
    }

}
