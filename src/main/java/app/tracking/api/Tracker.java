/*
 * Contract to track named events, fetch a ServerConfig, and report status codes with messages.
 */
package app.tracking.api;

import java.util.Map;

import app.net.response.ServerConfig;

public interface Tracker {
    void trackEvent(String name, Map<String, String> properties);

    ServerConfig getSettings();

    void reportStatus(int status, String message, String detail);
}
