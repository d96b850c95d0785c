// Stand-in for NativeKV (an mmap key-value store with native code): a working replacement that keeps
// its values in the app's SharedPreferences, one file per store id, named by the id's hex bytes: the content
// host deletes the preference files whose names carry its own name once it has moved them into NativeKV.
package com.nativekv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class NativeKV {
    private static Context sContext;
    private static String sRootDir;
    private final String id;
    private final SharedPreferences prefs;

    private NativeKV(String id) {
        this.id = id;
        this.prefs = sContext.getSharedPreferences("nativekv_" + new java.math.BigInteger(1, id.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString(16), Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        return initialize(context, new File(context.getFilesDir(), "nativekv").getAbsolutePath());
    }

    public static String initialize(Context context, String rootDir) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sRootDir = rootDir;
        return rootDir;
    }

    public static String getRootDir() { return sRootDir; }

    public static NativeKV mmkvWithID(String id) {
        if (sContext == null) throw new IllegalStateException("NativeKV not initialized");
        return new NativeKV(id);
    }

    public static NativeKV mmkvWithAshmemFD(String id, int fd, int metaFd, String cryptKey) { return mmkvWithID(id); }

    public String mmapID() { return id; }
    public int ashmemFD() { return -1; }
    public int ashmemMetaFD() { return -1; }
    public String cryptKey() { return null; }

    /** Copies every value of the given preferences into this store; returns how many. */
    public int importFromSharedPreferences(SharedPreferences from) {
        SharedPreferences.Editor e = prefs.edit();
        int n = 0;
        for (java.util.Map.Entry<String, ?> en : from.getAll().entrySet()) {
            Object v = en.getValue();
            if (v instanceof Boolean) e.putBoolean(en.getKey(), (Boolean) v);
            else if (v instanceof Integer) e.putInt(en.getKey(), (Integer) v);
            else if (v instanceof Long) e.putLong(en.getKey(), (Long) v);
            else if (v instanceof Float) e.putFloat(en.getKey(), (Float) v);
            else if (v instanceof String) e.putString(en.getKey(), (String) v);
            else continue;
            n++;
        }
        e.apply();
        return n;
    }

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }
    public boolean putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public String getString(String key, String def) { return prefs.getString(key, def); }
    public boolean putString(String key, String value) {
        if (value == null) prefs.edit().remove(key).apply(); else prefs.edit().putString(key, value).apply();
        return true;
    }
}
