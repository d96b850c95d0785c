/*
 * Thin wrappers over one private SharedPreferences file, named by prefsName, for reading and
 * writing boolean and int values.
 */
package app.ad.init.kuaishou;

import android.annotation.SuppressLint;
import android.content.Context;

import app.codec2.DecryptKt;

public class PrefsHelper {

    private static String prefsName =
            DecryptKt.decryptString(
                    new byte[] {},
                    16);

    /**
     * Returns def when the key is absent; each call looks up the preferences object again by name.
     */
    public static boolean readBoolean(Context c, String key, boolean def) {
        return c.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getBoolean(key, def);
    }

    public static int readInt(Context c, String key, int def) {
        return c.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getInt(key, def);
    }

    /**
     * Uses commit instead of apply, so the write finishes synchronously before the method returns;
     * the suppression silences the lint warning about this.
     */
    @SuppressLint("ApplySharedPref")
    public static void writeInt(Context c, String key, int v) {
        c.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, v)
                .commit();
    }

    /**
     * Same synchronous commit as writeInt, here for boolean values.
     */
    @SuppressLint("ApplySharedPref")
    public static void writeBoolean(Context c, String key, boolean v) {
        c.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, v)
                .commit();
    }
}
