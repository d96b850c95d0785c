/*
 * Holds the mutable state of one timed probing round: the total time budget, the jobs, the two
 * probes, the retry and strategy settings, and the highest-priced bid seen. schedule starts the
 * stopwatch and arms a debounced StopAction at most once, timed to the budget. computeDelay then
 * caps each probe's wait at what is left of that budget. Probes and the best bid are read through
 * synchronized methods, while the other fields use plain getters and setters with no locking.
 */
package app.page.queue

import app.log.core.Logger
import ads.base.DebouncedAction
import app.page.core.impl.timer.ActivityTracker
import ad.sdk.bidding.BidItem
import app.config4.ResultInfo
import com.tk.pws.StringDecoder
import com.tk.pws.TextCipher
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

class PingSession(
    private val owner: ProbeController,
    private val result: ResultInfo,
) {
    /**
     * Read once at construction, so later settings changes do not affect this session.
     */
    private val budgetMs: Long = owner.settings().totalBudgetMs()
    private val attemptCounter = AtomicInteger()
    private val stopwatch = ActivityTracker.Stopwatch.create()
    private var running = false
    private var collectJob: Job? = null
    private var pingJob: Job? = null
    private var watchdogJob: Job? = null
    private var fallbackProbe: ProbeController.Probe? = null
    private var secondaryProbe: ProbeController.Candidate? = null
    private var bestResult: BidItem? = null
    private var retryIndex: Int = Int.MIN_VALUE
    private var strategy: ProbeController.Strategy = ProbeController.Strategy.DEFAULT
    private var latency: Long = 0L
    private var timeoutMillis: Long = 0L
    /**
     * Stays null until schedule installs an action, and compareAndSet there lets only one action
     * be installed.
     */
    private val debounced = AtomicReference<DebouncedAction?>()
    private var stopped = false

    fun isRunning() = running
    fun setFallbackProbe(probe: ProbeController.Probe?) { fallbackProbe = probe }
    /**
     * Does nothing before schedule has run. The reference is not cleared, so a later schedule call
     * will not arm a new action.
     */
    fun cancelRequest() { debounced.get()?.cancel() }
    fun getRetryIndex() = retryIndex
    fun setLatency(value: Long) { latency = value }

    @Synchronized
    fun offerResult(candidate: BidItem) {
        // Keeps the higher-priced bid, and on equal prices the earlier bid stays. Example: holding
        // 120 cents, an offer of 150 replaces it and an offer of 120 does not.
        if (bestResult != null) {
            if (bestResult!!.getPriceCents() < candidate.getPriceCents()) {
                bestResult = candidate
            }
        } else {
            bestResult = candidate
        }
    }

    /**
     * Returns the base delay capped at the remaining budget, the whole remaining budget when the
     * base is zero or negative, and 0 once the budget is spent. Example: budget 3000, elapsed
     * 1000, base 500 gives 500; base 0 gives 2000; elapsed 3500 gives 0.
     */
    fun computeDelay(baseDelayMs: Long): Long {
        val elapsed = stopwatch.elapsedMs()
        val remaining = budgetMs - elapsed - 0L
        Logger.debug(
            owner.logTag(),
            result.toString(),
            TextCipher.decode(byteArrayOf(), 103) +
                baseDelayMs +
                TextCipher.decode(byteArrayOf(), 59) +
                remaining +
                "]",
        )
        if (baseDelayMs <= 0L) return remaining.coerceAtLeast(0L)
        if (remaining < 0L) return 0L
        return baseDelayMs.coerceAtMost(remaining)
    }

    fun getAttemptCounter(): AtomicInteger = attemptCounter
    fun setStrategy(value: ProbeController.Strategy) { strategy = value }

    // Prefers the result with the higher sequence; falls back to whichever exists
    @Synchronized
    fun selectBest(): ProbeResult? {
        val fb = fallbackProbe?.latestResult()
        val sp = secondaryProbe?.latestResult()
        // When the two sequences are equal, the fallback probe's result wins.
        return if (fb != null && sp != null) {
            if (fb.sequence() < sp.sequence()) sp else fb
        } else {
            fb ?: sp
        }
    }

    fun getLatency() = latency
    fun getTimeoutMillis() = timeoutMillis
    fun setTimeoutMillis(value: Long) { timeoutMillis = value }

    @Synchronized
    fun getBestResult() = bestResult
    fun getStrategy() = strategy
    fun setSecondaryProbe(candidate: ProbeController.Candidate?) { secondaryProbe = candidate }
    fun getSecondaryProbe() = secondaryProbe
    fun setWatchdogJob(job: Job?) { watchdogJob = job }
    fun getWatchdogJob() = watchdogJob
    fun setPingJob(job: Job?) { pingJob = job }
    fun getPingJob() = pingJob
    fun setCollectJob(job: Job?) { collectJob = job }
    fun getCollectJob() = collectJob
    fun setRetryIndex(value: Int) { retryIndex = value }
    fun setStopped(value: Boolean) { stopped = value }
    fun setRunning(value: Boolean) { running = value }
    fun isStopped() = stopped
    fun cancelProbes() {
        // Cancels whichever probes are set but keeps both references, so the getters still return
        // them.
        fallbackProbe?.cancel()
        secondaryProbe?.cancel()
    }

    fun getFallbackProbe(): ProbeController.Probe? = fallbackProbe

    fun schedule() {
        val action = DebouncedAction.Factory.create(StopAction(owner))
        // Only the first call passes this check, so the stopwatch starts once and later calls do
        // nothing.
        if (debounced.compareAndSet(null, action)) {
            stopwatch.start()
            Logger.debug(
                owner.logTag(),
                result.toString(),
                StringDecoder.decode(byteArrayOf(), 123) + budgetMs + "]",
            )
            // Scheduled with the full budget, the same span that computeDelay measures from the
            // stopwatch start above.
            action.schedule(budgetMs)
        }
    }
}
