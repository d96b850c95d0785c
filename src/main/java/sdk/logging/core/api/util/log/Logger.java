package sdk.logging.core.api.util.log;

import com.bytedance.sdk.dp.utils.LG;

/** Tagged debug log of the content SDK's internals. */
public final class Logger {
    public static void log(String tag, String msg) {
        LG.d(tag, msg);
    }
}
