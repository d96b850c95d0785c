/*
 * Drives two timers on the analytics worker thread: a repeating poll that flushes the event
 * tracker, and a one-shot session flush one minute after scheduleFlush. Both remove any pending
 * post before reposting, so repeated calls leave at most one queued copy.
 */
package app.info2

import android.os.Handler
import app.errors.collectCatching
import app.sdk.core.analytics.AnalyticsHub
import kotlinx.coroutines.launch

class TimedRefresher(
    val eventTracker: EventTracker,
    val sessionTracker: DeviceSessionTracker,
) {
    private val handler: Handler by lazy {
        Handler(AnalyticsHub.instance.workerThread.looper)
    }
    private val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            eventTracker.flush()
            // Reposts itself until stop removes it, rereading the interval on each tick so config
            // changes apply next round.
            handler.postDelayed(this, pollInterval())
        }
    }

    private val flushRunnable = Runnable {
        AnalyticsHub.instance.scope.launch {
            // on failure, try again a minute later
            sessionTracker.sessionFlow(false).collectCatching(
                { scheduleFlush() }
            ) {}
        }
    }

    fun start() {
        handler.removeCallbacks(pollRunnable)
        handler.postDelayed(pollRunnable, pollInterval())
    }

    fun stop() {
        handler.removeCallbacks(pollRunnable)
    }

    fun pollInterval(): Long = AnalyticsHub.instance.config.safeTimeoutMs

    fun scheduleFlush() {
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, 60_000L)
    }
}
