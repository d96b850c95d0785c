/*
 * Logs named events with parameter maps, and flush pushes out any pending events.
 */
package app.events.core;

import java.util.Map;

public interface EventLogger {
    void flush();

    void logEvent(String eventName, Map<String, ? extends Object> params);
}
