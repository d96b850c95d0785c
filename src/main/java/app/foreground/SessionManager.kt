package app.foreground

import app.monitor.core.CacheMarker

/** The foreground session: logs are reported only once the user agreement was accepted. */
class SessionManager private constructor() {
    val isReportEnabled: Boolean
        get() = CacheMarker.isCacheEnabled()

    companion object {
        private val shared by lazy { SessionManager() }

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}
