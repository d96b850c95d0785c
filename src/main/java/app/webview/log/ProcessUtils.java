/*
 * Hands the main-process check for a context to app.common.util.ProcessUtils.
 */
package app.webview.log;

import android.content.Context;

public final class ProcessUtils {
    private ProcessUtils() {
    }

    public static boolean isMainProcess(Context context) {
        return app.common.util.ProcessUtils.INSTANCE.isMainProcess(context);
    }
}
