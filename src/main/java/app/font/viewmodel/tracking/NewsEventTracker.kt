/*
 * Reports news-page analytics events. Each function builds a fresh parameter map, puts its action
 * name in c_param1 and, when given, the tab name in c_param2, then sends it as "news_page". Only
 * the page-show event goes through trackNormal; the tab, title and slide events use trackUrgent.
 */
package app.font.viewmodel.tracking

import app.analytics2.Analytics
import app.font.common.params.EventParamsBuilder

object NewsEventTracker {
    /**
     * Returns the object itself, so callers going through shared reach this same singleton.
     */
    val shared: NewsEventTracker get() = this

    fun trackDetailsTab(tabName: String) {
        val map = EventParamsBuilder.newParams()
        EventParamsBuilder.put(map, "c_param1", "news_details")
        EventParamsBuilder.put(map, "c_param2", tabName)
        Analytics.trackUrgent("news_page", map)
    }

    fun trackShowPage() {
        val map = EventParamsBuilder.newParams()
        EventParamsBuilder.put(map, "c_param1", "show_page")
        Analytics.trackNormal("news_page", map)
    }

    fun trackTitleChange(tabName: String) {
        val map = EventParamsBuilder.newParams()
        EventParamsBuilder.put(map, "c_param1", "change_title")
        EventParamsBuilder.put(map, "c_param2", tabName)
        Analytics.trackUrgent("news_page", map)
    }

    fun trackSlideNews(tabName: String) {
        val map = EventParamsBuilder.newParams()
        EventParamsBuilder.put(map, "c_param1", "slide_news")
        EventParamsBuilder.put(map, "c_param2", tabName)
        Analytics.trackUrgent("news_page", map)
    }
}
