/*
 * Forwards timing records with tags to one static listener, dropping them when none is set.
 */
package app.tracking.events;

import java.util.Set;

public class EventDispatcher {

    public interface Listener {
        void onDispatch(String eventName, long start, long end, long duration, Set<String>
                tags);
    }

    public static Listener listener;

    public static void dispatch(String eventName, long start, long end, long duration, Set<String>
            tags) {
        // Copying the field to a local keeps a concurrent reset to null from causing a
        // NullPointerException.
        Listener lis = listener;
        if (lis != null) {
            lis.onDispatch(eventName, start, end, duration, tags);
        }
    }

}
