package solvevik.host.proxy.core.common;

import android.os.Build;

/** Debug details appended to init failures. */
public final class AdTask {
    public static String getDebugInfo() {
        return "model=" + Build.MODEL + ", sdk=" + Build.VERSION.SDK_INT + ", brand=" + Build.BRAND;
    }
}
