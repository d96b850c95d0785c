package app.tnc.util;

import android.text.TextUtils;

import java.util.UUID;

/** The device ids the content requests carry: a uuid made once and kept, the AppLog did, and the oaid. */
public final class DeviceIdHelper {
    private static String uuid;
    private static String did;

    public static synchronized void ensureLoaded() {
        if (uuid != null) {
            return;
        }
        KvStoreFactory prefs = DpPrefs.solveVikPrefs();
        uuid = prefs.getString("uuid", null);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.putString("uuid", uuid);
        }
        did = prefs.getString("did", null);
    }

    public static String getUuid() {
        ensureLoaded();
        return uuid;
    }

    public static String getOaid() {
        return "";
    }

    public static void setDid(String value) {
        did = value;
        DpPrefs.solveVikPrefs().putString("did", value);
    }
}
