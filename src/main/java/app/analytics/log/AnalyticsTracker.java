/*
 * Contract for an analytics sink: configured by level, batch size and flush interval, set up with
 * the Application, and fed events through logEvent, track and send.
 */
package app.analytics.log;

import android.app.Application;

import java.util.Map;

public interface AnalyticsTracker {

    void setLevel(int level);

    void setBatchSize(int batchSize);

    void init(Application application);

    void logEvent(String event, Map<String,String> params);

    void setFlushInterval(int interval);

    void track(String statName, String statConfig, String configKey, Map<String,? extends Object> params);

    void send(String event);
}
