/*
 * Passes the event name, trace id and JSON, joined by "=", to LG.d, but only when
 * UploadConfig.isLogEnabled() is true; any Throwable from the check or the call is swallowed.
 * Callers reach it through the shared static instance.
 */
package app.universal.json;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.List;

import org.json.JSONObject;

import app.sdk.core.internal.feature.settings.debug.UploadConfig;

/**
 * 打印日志的东西
 */
public class UploadLogger {
    public static UploadLogger instance = new UploadLogger();

    public void log(String eventName, String traceId, JSONObject jsonData,
                    @Nullable List<JsonProcessor> extraProcessors) {
        try {
            if (UploadConfig.isLogEnabled()) {
                LG.d("UploadFilter", eventName + "=" + traceId + "=" + jsonData);
            }
        } catch (Throwable tr) {
            // ignore
        }
    }
}
