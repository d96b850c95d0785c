package app.ads.core.session.timing.clock.tracker

import android.os.SystemClock

/** Marks when the current ad session began (reset when the device info arrives). */
class SessionTimer private constructor() {
    @Volatile
    var startedAt: Long = SystemClock.elapsedRealtime()
        private set

    fun reset() { startedAt = SystemClock.elapsedRealtime() }

    companion object {
        private val instance = SessionTimer()

        @JvmStatic
        fun getInstance(): SessionTimer = instance
    }
}
