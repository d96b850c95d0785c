package solvevik.host.proxy.core.modules.event.report;

import com.bytedance.sdk.dp.utils.LG;

import org.json.JSONObject;

/** Reports a host event (logged; the content SDK's uploader is not present). */
public final class EventReporter {
    public static void report(String event, String category, JSONObject params, Object extra) {
        LG.d("EventReporter", event + (category == null ? "" : "/" + category) + ": " + params);
    }
}
