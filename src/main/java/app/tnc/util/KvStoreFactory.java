/*
 * Wraps one SharedPreferences object with typed getters and setters for subclasses such as
 * AdLoaderApi. Each write uses its own editor and apply(), so it reaches disk asynchronously and
 * returns no success result.
 */
package app.tnc.util;

import android.content.SharedPreferences;

import java.util.Set;

/** A named key-value store of the content code, kept in SharedPreferences. */
public class KvStoreFactory {
    protected final SharedPreferences prefs;

    protected KvStoreFactory(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

    public void putBoolean(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); }

    public String getString(String key, String def) { return prefs.getString(key, def); }

    /**
     * An absent key reads as the empty string.
     */
    public String getString(String key) { return getString(key, ""); }

    public void putString(String key, String value) { prefs.edit().putString(key, value).apply(); }

    public Set<String> getStringSet(String key, Set<String> def) { return prefs.getStringSet(key, def); }

    public void putStringSet(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); }

    /**
     * Removes every key of this one store, asynchronously like the puts.
     */
    public void clear() { prefs.edit().clear().apply(); }
}
