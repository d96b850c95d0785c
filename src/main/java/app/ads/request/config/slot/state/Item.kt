package app.ads.request.config.slot.state

import app.ad.listener.AdHandle
import app.config4.ResultInfo

/** A page task for an ad [params] under [policy]: it runs until it completes, fails, expires or is cancelled. */
interface Item : app.ads.request.config.slot.model.Item {
    val params: AdHandle
    val policy: ResultInfo
    var cancelled: Boolean
    val state: State
    val result: Result
    val id: String
    fun isExpired(): Boolean
    fun fail(reason: String)
    fun complete()
    fun reset()

    enum class State { PENDING, COMPLETED, FAILED }
    enum class Result { NONE }
}
