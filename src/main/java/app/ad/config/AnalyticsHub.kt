/*
 * Holds a parsed configuration: a modification version, the per-platform credentials and the ad
 * space requests, each mapped from its JSON key.
 */
package app.ad.config

import ad.sdk.bidding.AdSpaceRequest
import app.jsoncodec.annotation.SerializedName

class AnalyticsHub {
    @SerializedName("modify_version")
    var modifyVersion: Int = 0

    @SerializedName("platforms")
    var platforms: List<PlatformConfig> = emptyList()

    @SerializedName("spaces")
    var spaces: List<AdSpaceRequest> = emptyList()
}
