/*
 * Repeatedly runs a condition on a worker-thread handler every interval milliseconds until it
 * returns true, and cancel removes any pending tick.
 */
package app.timer

import android.os.Handler
import app.request.core.AppInitializer

class RepeatingTimer(private val interval: Long, private val listener: TickCondition) {
    private val handler: Handler by lazy {
        Handler(AppInitializer.workerThread.looper)
    }
    private var lastTime = 0L
    var isPaused = false
    private var count = 0

    fun start() {
        lastTime = TimeUtils.now()
        postTick()
    }
    fun cancel() {
        handler.removeCallbacks(tickTask)
    }
    @Suppress("KotlinConstantConditions")
    inner class Tick: Runnable {
        override fun run() {
            var delay = 0L
            count++
            val elapsed = TimeUtils.elapsedSince(lastTime)
            val tickStart = TimeUtils.now()
            val shouldRun = listener.shouldRun(elapsed, count)
            val tickDuration = TimeUtils.elapsedSince(tickStart)

            if(!shouldRun) {
                // When paused, the check's own duration is subtracted: an interval of 1000 and a
                // 30 ms check give a 970 ms delay.
                if(isPaused) delay = -tickDuration
                postTick(delay)
            }
        }
    }
    private val tickTask = Tick()
    private fun postTick(delay: Long = 0) {
        // Removing first keeps at most one tick pending, and delays are clamped to at least 10 ms.
        handler.removeCallbacks(tickTask)
        handler.postDelayed(tickTask, (interval + delay).coerceAtLeast(10))
    }
    fun interface TickCondition {
        fun shouldRun(elapsed: Long, count: Int): Boolean
    }
}
