/*
 * Holds one ad group's configuration as mapped from JSON by Gson, and flattens its bid price
 * groups into a single bid list.
 */
package ad.sdk.bidding

import com.google.gson.annotations.SerializedName

class AdItemConfig {
    @SerializedName("group_id")
    var groupId: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("rid")
    var bidPriceGroups: BidPriceGroups? = null

    @SerializedName("ad_request_setting")
    var adRequestSetting: AdRequestSetting? = null

    @Transient
    var cachedValue: String = ""

    /**
     * Returns an empty list rather than null when no bid price groups were parsed.
     */
    fun bidItems(): List<BidItem> = bidPriceGroups?.mergeAll().orEmpty()
}
