package app.core.common;

import java.util.Collections;
import java.util.Map;

import app.router.core.service.impl.ServiceFactory;

public interface EventReporter {
    void setTitle(String title);
    void setPriority(int priority);
    void setDuration(int duration);
    void setStyle(int style);
    void track(String eventName, Map<String, String> meta);

    /** Sends one event with one value through the monitor's reporter; the value is filed under the event's name (nothing shows its key). */
    static void report(String eventName, String value) {
        ServiceFactory.getInstance().getEventReporter().track(eventName, Collections.singletonMap(eventName, value));
    }
}
