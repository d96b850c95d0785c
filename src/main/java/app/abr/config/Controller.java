/*
 * Controller contract: init with a Source2 and Payload, start, pause, stop and resize, observer
 * and event hooks, map-based reports, and primary and fallback sessions.
 */
package app.abr.config;

import java.util.Map;

public interface Controller {
    void start();
    void stop();
    void pause();
    void resize(int width, int height);
    void init(Source2 source, Payload payload);
    void setObserver(Observer2 observer);
    void setEvent(Event event);
    void report(Map<String, Object> data, Map<String, Object> extra);

    Session getSession();
    Session getFallbackSession();
}
