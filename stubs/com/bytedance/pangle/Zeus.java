// Stand-in for Pangle's plugin host com.bytedance.pangle.Zeus: the host application and plugin removal.
package com.bytedance.pangle;

import android.app.Application;

public final class Zeus {
    private static Application application;

    public static Application getAppApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return application;
    }

    /**
     * This returns true and removes nothing, unlike Zeus, which uninstalls the named plugin.
     */
    public static boolean unInstallPlugin(String packageName) { return true; }
}
