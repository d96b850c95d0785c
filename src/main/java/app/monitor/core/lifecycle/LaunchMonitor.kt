/*
 * Stamps four SDK start-up points with SystemClock.elapsedRealtime. Each reads 0 until its hook
 * runs, and a repeat call overwrites the stamp. Differences give durations, so initEnd 1500 minus
 * initStart 1200 is 300 ms.
 */
package app.monitor.core.lifecycle

import android.os.SystemClock

/** Times of the SDK start's steps, since the process started measuring. */
object LaunchMonitor {
    var initStart = 0L
        private set
    var initEnd = 0L
        private set
    var modulesReady = 0L
        private set
    var firstReport = 0L
        private set

    fun onInitStart() {
        initStart = SystemClock.elapsedRealtime()
    }

    fun onInitEnd() {
        initEnd = SystemClock.elapsedRealtime()
    }

    fun onModulesReady() {
        modulesReady = SystemClock.elapsedRealtime()
    }

    fun onFirstReport() {
        firstReport = SystemClock.elapsedRealtime()
    }
}
