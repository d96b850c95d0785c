package solvevik.host.proxy.core.modules.launch;

import android.os.SystemClock;

/** Remembers when the content host finished starting. */
public final class LaunchTracker {
    private static volatile long startTime;

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public static long getStartTime() {
        return startTime;
    }
}
