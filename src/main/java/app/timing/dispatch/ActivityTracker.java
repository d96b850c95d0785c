package app.timing.dispatch;

import java.util.Map;

/** The web engine's statistic events: written to the engine's log sink. */
public class ActivityTracker {

    public static void reportEvent(String event, Map<String, Object> stats, Map<String, Object> extraValues) {
        WebViewLogger.log(event + " " + stats + " " + extraValues);
    }

    /** One event with one value (a switch, a result, a version). */
    public static void track(String event, Object value) {
        Map<String, Object> stats = new java.util.HashMap<>();
        stats.put("value", value);
        reportEvent(event, stats, null);
    }

    public static void trackEvent(String event, String value) {
        track(event, value);
    }

    public static void trackDuration(String event, Object value) {
        track(event, value);
    }
}
