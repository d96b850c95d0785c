package app.page.queue

import app.ad.listener.AdHandle
import app.ads.request.config.slot.IndexedLabel
import app.config4.ResultInfo
import app.errors.SuspendAction
import app.page.core.model.ad.bid.LoadedAd
import kotlinx.coroutines.flow.Flow

/**
 * A bidding round for [request]: its probes and candidates report [ProbeResult]s; the round is
 * stopped, completed with a pair of codes or failed through [dispatchError]. The loaded ad it
 * already holds is read through [accessor].
 */
abstract class ProbeController {
    abstract fun logTag(): String
    abstract fun request(): ResultInfo
    /** 2 once the round has delivered a result. */
    abstract fun state(): Int
    abstract fun stop()
    abstract fun complete(code: Int, fallbackCode: Int)
    abstract fun dispatchError(error: IndexedLabel)
    abstract fun adCache(): AdCache
    /** The time limits of the round. */
    abstract fun settings(): Settings
    /** The running state of the round: its probes, best bid and timers. */
    abstract fun pingSession(): PingSession

    interface Settings {
        /** How long the whole round may take. */
        fun totalBudgetMs(): Long
        /** How long one probe may take before its result is given up. */
        fun probeTimeoutMs(): Long
    }

    enum class Strategy {
        DEFAULT,
    }

    fun accessor(): SessionAccessor = SessionAccessor(this)

    interface AdCache {
        fun current(): LoadedAd?
    }

    interface Probe {
        fun results(): Flow<Result<ProbeResult>>
        /** The last result this probe reported, if any. */
        fun latestResult(): ProbeResult?
        fun cancel()

        interface Attempt : SuspendAction
    }

    interface Candidate {
        fun results(): Flow<Result<ProbeResult>>
        /** The last result this candidate reported, if any. */
        fun latestResult(): ProbeResult?
        fun cancel()

        interface Session : SuspendAction {
            fun deliver(handle: AdHandle)
            /** The name of the ad source this session asks. */
            fun sourceName(): String
            /** The place of that source in the request's list. */
            fun sourceIndex(): Int
        }
    }
}
