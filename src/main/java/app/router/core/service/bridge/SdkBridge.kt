package app.router.core.service.bridge

/** The SDK bridge [BridgeProxy] forwards to: the [AnalyticsHub] service under the name its callers use. */
typealias SdkBridge = AnalyticsHub

/** The listener the bridge reports results to. */
typealias ActivityTracker = ResultListener

/** The value provider the bridge hands out. */
typealias ValueProvider = AdSlot2
