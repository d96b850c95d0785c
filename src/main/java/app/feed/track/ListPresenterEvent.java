/*
 * Sends one stay_page event per call, with the page name, entry source and duration as given; no
 * timing is measured here.
 */
package app.feed.track;

import java.util.Map;

import sdk.content.internal.core.feed.event.EventBuilder;

/** Reports how long a page was shown. */
public final class ListPresenterEvent {
    /**
     * Private, so the class is used only through its static method.
     */
    private ListPresenterEvent() {
    }

    public static void logStayTime(String category, String pageName, String enterFrom, long duration,
                                   Map<String, Object> extras) {
        EventBuilder eb = EventBuilder.create(category, "stay_page", null, extras);
        eb.put("page_name", pageName);
        eb.put("enter_from", enterFrom);
        eb.put("stay_time", duration);
        eb.send();
    }
}
