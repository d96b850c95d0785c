package app.ads.request.config

import app.ads.request.config.slot.AnalyticsHub

/** The analytics report's session: its title, the common parameters it reports with, and whether it reports at all. */
class AppReportController private constructor() {
    /** Reports are sent only while enabled (the user agreement accepted). */
    var enable = false
    private var title = ""
    private var params: AnalyticsHub? = null
    private var debugMode = false

    fun setTitle(title: String) {
        this.title = title
    }

    fun startSession(params: AnalyticsHub) {
        this.params = params
    }

    fun setModeFromFlag(debug: Boolean) {
        debugMode = debug
    }

    companion object {
        private val shared by lazy { AppReportController() }

        @JvmStatic
        fun getInstance(): AppReportController = shared
    }
}
