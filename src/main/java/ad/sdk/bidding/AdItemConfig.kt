package ad.sdk.bidding

import com.google.gson.annotations.SerializedName as oooooo0O

class AdItemConfig {
    @oooooo0O("group_id")
    var groupId: String = ""

    @oooooo0O("ad_type")
    var adType: String = ""

    @oooooo0O("rid")
    var bidPriceGroups: BidPriceGroups? = null

    @oooooo0O("ad_request_setting")
    var adRequestSetting: AdRequestSetting? = null

    @Transient
    var cachedValue: String = ""

    fun bidItems(): List<BidItem> = bidPriceGroups?.mergeAll().orEmpty()
}
