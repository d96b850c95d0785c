package app.timing.dispatch;

import java.util.Map;

/** The web engine's statistic events: written to the engine's log sink. */
public class ActivityTracker {

    public static void reportEvent(String event, Map<String, Object> stats, Map<String, Object> extraValues) {
        WebViewLogger.log(event + " " + stats + " " + extraValues);
    }
}
