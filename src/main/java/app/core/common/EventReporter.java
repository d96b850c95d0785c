package app.core.common;

import java.util.Map;

public interface EventReporter {
    void setTitle(String title);
    void setPriority(int priority);
    void setDuration(int duration);
    void setStyle(int style);
    void track(String eventName, Map<String, String> meta);
}
