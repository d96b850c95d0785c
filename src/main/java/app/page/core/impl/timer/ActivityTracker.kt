package app.page.core.impl.timer

import android.os.SystemClock

/** Time keeping for a page's ad round. */
object ActivityTracker {

    /** Measures the time since [start]; reads 0 before it is started. */
    class Stopwatch private constructor() {
        private var startedAt = -1L

        fun start() {
            startedAt = SystemClock.elapsedRealtime()
        }

        fun elapsedMs(): Long = if (startedAt < 0L) 0L else SystemClock.elapsedRealtime() - startedAt

        companion object {
            @JvmStatic
            fun create(): Stopwatch = Stopwatch()
        }
    }
}
