/*
 * Holds one ad slot's JSON-mapped identity fields and its rid_group item list, plus transient
 * tracking ids that can be rendered as a JSON array string.
 */
package ad.sdk.bidding

import ad.json.annotations.SerializedName
import org.json.JSONArray

/**
 * 单个广告位完整配置：含 rid_group 及广告位标识字段。
 */
class AdSlot2 {

    @SerializedName("space_id")
    var spaceId: String = ""

    @SerializedName("space_name")
    var spaceName: String = ""

    @SerializedName("ad_type")
    var adType: String = ""

    @SerializedName("ad_module_name")
    var moduleName: String = ""

    @SerializedName("space_request_id")
    var requestId: String = ""

    @SerializedName("rid_group")
    var ridGroups: MutableList<AdItemConfig>? = null

    @Transient
    var trackingIds: List<String> = emptyList()

    val isTrackingEnabled: Boolean
        get() = false

    /**
     * Builds a fresh JSONArray in list order on each call, so an empty list yields "[]".
     */
    fun trackingIdsJson(): String {
        val arr = JSONArray()
        for (id in trackingIds)
            arr.put(id)
        return arr.toString()
    }

    companion object
}
