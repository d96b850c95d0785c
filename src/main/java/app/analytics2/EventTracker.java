/*
 * Records a named event together with an integer value and a map of parameters whose value types
 * are left open.
 */
package app.analytics2;

import java.util.Map;

public interface EventTracker {
    void track(String name, int value, Map<String, ?> params);
}
