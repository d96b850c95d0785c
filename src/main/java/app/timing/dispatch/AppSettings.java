/*
 * Reads the web engine's settings from one private shared-preferences file, which is opened
 * through the runtime's app context on every call. Each getter returns the caller's default when
 * the key is absent.
 */
package app.timing.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

/** The web engine's settings, kept in the app's shared preferences. */
public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    public static AppSettings getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return AppRuntime.getInstance().getContext().getSharedPreferences("web_engine_settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public String getString(String key) {
        // An absent key reads as an empty string, never null.
        return prefs().getString(key, "");
    }
}
