/*
 * Sends wallpaper analytics events, each under the "paper_page" name. Most methods pass their
 * action through c_param2 and an optional type through c_param3, merged onto a base map by
 * buildParams. Each method picks either the normal or the urgent track call. trackShowPage is the
 * only one that skips buildParams.
 */
package app.ui.feed.home

import app.analytics2.Analytics

object PaperEventTracker {

    fun trackNormal(type: String) {
        Analytics.instance.trackNormal("paper_page", buildParams(
            mapOf("c_param2" to "show_all", "c_param3" to type)))
    }

    fun trackUrgent() {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "more")))
    }

    fun trackShowPage() {
        // c_param1 is set directly to "show_page", so this event lacks the "wallpaper" base value.
        Analytics.instance.trackNormal("paper_page", mapOf("c_param1" to "show_page"))
    }

    fun trackClassPage() {
        Analytics.instance.trackNormal("paper_page", buildParams(
            mapOf("c_param2" to "class_page")))
    }

    fun trackClassClick(type: String) {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "class_click", "c_param3" to type)))
    }

    fun trackDesk(type: String) {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "desk", "c_param3" to type)))
    }

    fun trackLock(type: String) {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "lock", "c_param3" to type)))
    }

    fun trackClose(type: String) {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "close", "c_param3" to type)))
    }

    fun trackApply(type: String) {
        Analytics.instance.trackUrgent("paper_page", buildParams(
            mapOf("c_param2" to "apply", "c_param3" to type)))
    }

    /**
     * Builds a fresh map with c_param1 set to "wallpaper", then copies in the extra entries, so an
     * extra c_param1 would replace the base value. For example, trackDesk("x") sends
     * {c_param1=wallpaper, c_param2=desk, c_param3=x}.
     */
    fun buildParams(extra: Map<String, Any>): HashMap<String, Any> {
        val params = HashMap<String, Any>()
        params["c_param1"] = "wallpaper"
        params.putAll(extra)
        return params
    }
}
