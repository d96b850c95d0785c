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

    fun accessor(): SessionAccessor = SessionAccessor(this)

    interface AdCache {
        fun current(): LoadedAd?
    }

    interface Probe {
        fun results(): Flow<Result<ProbeResult>>

        interface Attempt : SuspendAction
    }

    interface Candidate {
        fun results(): Flow<Result<ProbeResult>>

        interface Session : SuspendAction {
            fun deliver(handle: AdHandle)
        }
    }
}
