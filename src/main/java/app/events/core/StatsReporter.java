/*
 * Reports category, action and label events with parameters, either directly or through an
 * asynchronous variant.
 */
package app.events.core;

import java.util.Map;

public interface StatsReporter {
    void report(String category, String action, String label, Map<String, Object> params);

    void reportAsync(String category, String action, String label, Map<String, Object> params);
}
