/*
 * Counts events in a static counter; flush reports the count through ActivityTracker.
 */
package app.timing.dispatch;

import java.util.HashMap;
import java.util.Map;

public class ReportCounter {

    public static int pendingCount = 0;


    public static void increment() {
        pendingCount++;
    }

    public static void flush() {
        if (pendingCount == 0) {
            return;
        }


        Map<String, Object> stats = new HashMap<>();
        stats.put("", pendingCount);

        Map<String, Object> extraValues = new HashMap<>();
        ActivityTracker.reportEvent("", stats, extraValues);

        // Resets after reporting, so three increments followed by flush report 3 once, and a
        // second flush sends nothing.
        pendingCount = 0;
    }
}
