package content.sdk.core.internal.app.net;

import com.bytedance.sdk.dp.utils.LG;

/** Timing metrics of the content requests (the SDK's monitor upload is not present: they are logged). */
public final class Monitor {
    public static void report(String metric, long durationMs) {
        LG.d("Monitor", metric + ": " + durationMs + " ms");
    }
}
