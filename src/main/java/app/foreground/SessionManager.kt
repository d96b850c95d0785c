package app.foreground

import app.monitor.core.AppStarter
import app.monitor.core.CacheMarker
import app.monitor.core.EventLogger

/** The foreground session: logs are reported only once the user agreement was accepted. */
class SessionManager private constructor() {
    val isReportEnabled: Boolean
        get() = CacheMarker.isCacheEnabled()

    val logger: EventLogger get() = AppStarter.getEventLogger()

    companion object {
        private val shared by lazy { SessionManager() }

        val instance: SessionManager @JvmName("instance") get() = shared

        @JvmStatic
        fun getInstance(): SessionManager = shared
    }
}
