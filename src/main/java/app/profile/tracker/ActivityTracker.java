/*
 * Sends one stay_page event per call through EventBuilder, adding the page name and stay time to
 * the caller's params.
 */
package app.profile.tracker;

import java.util.Map;

import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports how long a page was shown. */
public final class ActivityTracker {
    private ActivityTracker() {
    }

    /**
     * stayTime is sent unchanged, in whatever unit the caller measured.
     */
    public static void trackPageStay(String category, String pageName, String scene, long stayTime,
                                     Map<String, Object> eventParams) {
        EventBuilder eb = EventBuilder.create(category, "stay_page", scene, eventParams);
        eb.put("page_name", pageName);
        eb.put("stay_time", stayTime);
        eb.send();
    }
}
