/*
 * Holds one platform's app id, key and name from JSON; buildPlatform passes the name through the
 * label resolver's alias lookup and packs the result with the id and key.
 */
package app.ad.config

import app.ads.request.config.slot.LabelResolver
import app.ads.request.config.slot.LabelTriple
import app.jsoncodec.annotation.SerializedName

class PlatformConfig {
    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("ak")
    var ak: String = ""

    @SerializedName("platform_name")
    var platformName: String = ""

    fun buildPlatform(): LabelTriple {
        val resolved = LabelResolver.getInstance().resolveAlias(platformName)
        return LabelTriple(resolved, appId, ak)
    }
}
