package app.request.core

import ad.sdk.bidding.AdSlotInfo
import ad.session.SessionInfo
import app.ads.request.config.slot.RequestBuilder
import app.config4.ResultInfo

fun ResultInfo.getWrapper(): Request2 = this as Request2

fun ResultInfo.getConfig(): SessionInfo = getWrapper().getConfig()

fun ResultInfo.getSessionInfo(): RequestBuilder = getWrapper().getSessionInfo()!!

fun ResultInfo.getSharedInstance(): AdSlotInfo? = getWrapper().sharedInstance as? AdSlotInfo

fun createRequest(info: ResultInfo, action: String, currentRoute: String): Request2 =
    RequestWrapper(info.getWrapper()).apply {
        setTag(info.getCode())
        setPreviousUrl(action)
        setNextUrl(currentRoute)
    }
