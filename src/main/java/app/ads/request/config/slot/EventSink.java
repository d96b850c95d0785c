/*
 * Takes single key/value entries through put and a whole map through applyConfig, which returns a
 * boolean.
 */
package app.ads.request.config.slot;

import java.util.Map;

public interface EventSink {

    void put(String key, Object value);

    boolean applyConfig(Map<String, Object> dynamicValues);
}
