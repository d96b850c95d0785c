package app.monitor.core.stats

import app.monitor.core.state.ForegroundState

/** Keeps the time the app last went to the background. */
object BackgroundReporter {
    private var started = false

    var lastBackgroundTime = 0L
        private set

    fun start() {
        if (started) return
        started = true
        ForegroundState.getForeground().observeForever { foreground ->
            if (!foreground) lastBackgroundTime = System.currentTimeMillis()
        }
    }
}
