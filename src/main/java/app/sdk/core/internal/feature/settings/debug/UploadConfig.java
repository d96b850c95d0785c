package app.sdk.core.internal.feature.settings.debug;

import com.bytedance.sdk.dp.utils.LG;

/** Debug switch for printing the events that are uploaded: on in the SDK's debug mode. */
public final class UploadConfig {
    public static boolean isLogEnabled() {
        return LG.DEBUG;
    }
}
