// Stand-in for com.tencent.mmkv.MMKV: the served MMKV's native library can't load on this host's JVM, so this
// keeps the called members with values held for real, in memory and in one file per id under the root dir.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import java.io.*;
import java.util.HashMap;
import java.util.Map;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final String id;
    private final HashMap<String, Object> values;

    public static String initialize(Context context) {
        if (rootDir == null) rootDir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static String getRootDir() { return rootDir; }

    public static MMKV defaultMMKV() { return mmkvWithID("mmkv.default", SINGLE_PROCESS_MODE); }

    /**
     * The mode is ignored, so MULTI_PROCESS_MODE shares nothing across processes as real MMKV
     * does; one instance per id is kept for the life of the process.
     */
    public static synchronized MMKV mmkvWithID(String id, int mode) {
        MMKV kv = instances.get(id);
        if (kv == null) { kv = new MMKV(id); instances.put(id, kv); }
        return kv;
    }

    @SuppressWarnings("unchecked")
    private MMKV(String id) {
        this.id = id;
        HashMap<String, Object> loaded = null;
        File f = file();
        if (f != null && f.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                loaded = (HashMap<String, Object>) in.readObject();
            } catch (Exception ignored) { }
        }
        values = loaded != null ? loaded : new HashMap<>();
    }

    /**
     * Before initialize, rootDir is null and an instance keeps its values only in memory, where
     * real MMKV throws if mmkvWithID comes before initialize.
     */
    private File file() { return rootDir == null ? null : new File(rootDir, id.replace('/', '_')); }

    private synchronized boolean put(String key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        File f = file();
        if (f == null) return true;
        // Each write serializes the whole map into the file again, where real MMKV appends the
        // change to a memory-mapped file.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized Object get(String key) { return values.get(key); }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }
    public boolean encode(String key, String value) { return put(key, value); }
    public boolean encode(String key, byte[] value) { return put(key, value == null ? null : value.clone()); }

    public boolean encode(String key, Parcelable value) {
        if (value == null) return put(key, null);
        Parcel p = Parcel.obtain();
        try {
            value.writeToParcel(p, 0);
            return put(key, p.marshall());
        } finally {
            p.recycle();
        }
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }
    public boolean decodeBool(String key, boolean def) { Object v = get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public int decodeInt(String key) { return decodeInt(key, 0); }
    public int decodeInt(String key, int def) { Object v = get(key); return v instanceof Number ? ((Number) v).intValue() : def; }
    public long decodeLong(String key) { return decodeLong(key, 0L); }
    public long decodeLong(String key, long def) { Object v = get(key); return v instanceof Number ? ((Number) v).longValue() : def; }
    public float decodeFloat(String key) { return decodeFloat(key, 0f); }
    public float decodeFloat(String key, float def) { Object v = get(key); return v instanceof Number ? ((Number) v).floatValue() : def; }
    public double decodeDouble(String key) { return decodeDouble(key, 0d); }
    public double decodeDouble(String key, double def) { Object v = get(key); return v instanceof Number ? ((Number) v).doubleValue() : def; }
    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String def) { Object v = get(key); return v instanceof String ? (String) v : def; }
    public byte[] decodeBytes(String key) { Object v = get(key); return v instanceof byte[] ? ((byte[]) v).clone() : null; }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> clazz) {
        Object v = get(key);
        if (!(v instanceof byte[])) return null;
        Parcel p = Parcel.obtain();
        try {
            byte[] b = (byte[]) v;
            p.unmarshall(b, 0, b.length);
            p.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) clazz.getField("CREATOR").get(null);
            return creator.createFromParcel(p);
        } catch (Exception e) {
            return null;
        } finally {
            p.recycle();
        }
    }

    public MMKV remove(String key) { put(key, null); return this; }
    public boolean containsKey(String key) { return get(key) != null; }
    public void removeValueForKey(String key) { put(key, null); }

    public synchronized void clearAll() {
        values.clear();
        File f = file();
        if (f != null) f.delete();
    }
}
