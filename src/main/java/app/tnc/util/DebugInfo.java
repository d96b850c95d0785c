package app.tnc.util;

import solvevik.host.proxy.core.common.AdTask;

/** Debug details appended to init failures of the video code: the same as the content SDK's. */
public final class DebugInfo {
    public static String getInfo() {
        return AdTask.getDebugInfo();
    }
}
