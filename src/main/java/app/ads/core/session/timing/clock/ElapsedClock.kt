package app.ads.core.session.timing.clock

import android.os.SystemClock
import app.ads.core.session.timing.clock.tracker.SessionTimer

/** Time passed since the ad session's timer was last reset. */
class ElapsedClock private constructor() {
    fun elapsedMillis(): Long = SystemClock.elapsedRealtime() - SessionTimer.getInstance().startedAt

    companion object {
        @JvmField
        val instance = ElapsedClock()
    }
}
