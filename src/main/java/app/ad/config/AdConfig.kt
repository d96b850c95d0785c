package app.ad.config

import ad.sdk.bidding.AdSpaceRequest

/** The rid config of the app for the current time window: its ad platforms and ad spaces, with its version. */
class AdConfig {
    var platforms: List<PlatformConfig> = emptyList()
    var spaces: List<AdSpaceRequest> = emptyList()
    var modifyVersion: Int = 0
}
