package app.rules.check

import app.rules.eval.model.AdCellConfig
import app.timesync.UsageTimer

/** A check's answer: whether it passed, why, and what it found. */
class Verdict(val allowed: Boolean, val reason: String, val detail: Attribute? = null) {
    class Attribute(val type: String, val value: Any?)

    companion object FACTORY {
        @JvmField val allowed = Verdict(true, "")
        @JvmField val denied = Verdict(false, "")
        @JvmStatic fun deny(reason: String) = Verdict(false, reason)
        @JvmStatic fun fail(why: String) = Verdict(false, why)
    }
}

class RuleException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** Time windows counted in days from the app's first recorded start. */
object WindowTimes {
    private const val DAY = 24 * 60 * 60 * 1000L
    private fun start(): Long = UsageTimer.getInstance().elapsedRecord?.startMillis ?: 0L

    /** When the cell's window of [AdCellConfig.timeFrame] days ends; 0 before any start is recorded. */
    @JvmStatic fun windowEnd(config: AdCellConfig): Long = start().let { if (it == 0L) 0L else it + config.timeFrame * DAY }

    /** The [index]th day since the first start (first == 0 when there is none yet). */
    @JvmStatic fun dayRange(index: Int): Pair<Long, Long> = start().let { if (it == 0L) 0L to 0L else (it + index * DAY) to (it + (index + 1) * DAY) }
}
