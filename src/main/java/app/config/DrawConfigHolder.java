/*
 * Gives the app's identity from the context held by AppContextHolder, read afresh on each call,
 * through one shared instance.
 */
package app.config;

import android.content.Context;
import app.context2.AppContextHolder;

/** The content SDK's app identity: the app's package name and label. */
public class DrawConfigHolder {
    private static final DrawConfigHolder INSTANCE = new DrawConfigHolder();

    public static DrawConfigHolder getInstance() { return INSTANCE; }

    public String getAppId() { return AppContextHolder.getAppContext().getPackageName(); }

    public String getAppName() {
        Context c = AppContextHolder.getAppContext();
        // loadLabel returns a CharSequence, and String.valueOf turns it into a String.
        return String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager()));
    }
}
