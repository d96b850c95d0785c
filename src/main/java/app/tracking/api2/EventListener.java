/*
 * Callbacks for a logged event, with its time, type and data, and for a session start.
 */
package app.tracking.api2;

import org.json.JSONObject;

public interface EventListener {
    void onEventLogged(long eventTime, String eventType, JSONObject eventData);
    void onSessionStart(long timestamp, String sessionId);
}
