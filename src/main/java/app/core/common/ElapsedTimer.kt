package app.core.common

import android.os.SystemClock
import kotlin.math.abs
import kotlin.math.max

class ElapsedTimer {

    private var startTime = 0L
    private var pausedAt = 0L

    fun start(): Long {
        startTime = SystemClock.elapsedRealtime()
        pausedAt = 0L
        return startTime
    }

    /**
     * Return the elapsed duration. If the timer was not started, return -1.
     */
    fun elapsed(): Long {
        if (startTime == 0L) return NO_TIME

        val endOfTime = if (pausedAt > 0L) pausedAt else SystemClock.elapsedRealtime()

        return abs(endOfTime - startTime)
    }

    fun checkTimeout(timeout: Long): Long {
        val duration = elapsed()
        return if (duration == NO_TIME || duration > timeout) {
            // Either the timer isn't started, or timed out.  Restart the timer and return the
            // elapsed duration (0 if it wasn't started).
            start()
            max(duration, 0)
        } else {
            // Timer has not yet timed out.
            NO_TIME
        }
    }

    fun pause(): Long {
        pausedAt = SystemClock.elapsedRealtime()
        return 0
    }

    companion object {
        const val NO_TIME = -1L
    }

}
