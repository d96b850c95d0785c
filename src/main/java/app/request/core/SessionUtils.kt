/*
 * Casts a ResultInfo to Request2 to reach its session, handle and payload, and builds a
 * RequestWrapper carrying routing fields.
 */
package app.request.core

import ad.sdk.bidding.AdSlotInfo
import ad.session.SessionInfo
import app.ads.request.config.slot.RequestBuilder
import app.config4.ResultInfo

fun ResultInfo.getWrapper(): Request2 = this as Request2

/**
 * The !! throws NullPointerException when the wrapper has no session, and getWrapper throws
 * ClassCastException for input that is not a Request2.
 */
fun ResultInfo.getConfig(): SessionInfo = getWrapper().getSession()!!

fun ResultInfo.getSessionInfo(): RequestBuilder = getWrapper().sessionHandle!!

fun ResultInfo.getSharedInstance(): AdSlotInfo? = getWrapper().payload as? AdSlotInfo

fun createRequest(info: ResultInfo, action: String, currentRoute: String): Request2 =
    RequestWrapper(info.getWrapper()).apply {
        tag = info.getCode()
        previousUrl = action
        nextUrl = currentRoute
    }
