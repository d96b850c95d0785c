package sdk.content.internal.core.feed.support;

import com.bytedance.sdk.dp.utils.LG;

/** Logs how long a step of the content code took. */
public final class PerfLogger {
    public static void logTime(String step, long millis) {
        LG.d("PerfLogger", step + " took " + millis + " ms");
    }
}
