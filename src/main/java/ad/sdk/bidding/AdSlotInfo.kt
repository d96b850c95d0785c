/*
 * Groups a slot's config, its rid item and its identifying strings in mutable fields; both object
 * references start null and every string starts empty.
 */
package ad.sdk.bidding

/**
 * 广告位信息：含 spaceConfig/ridItem 及若干标识字段。
 */
class AdSlotInfo {
    var spaceConfig: SlotConfig? = null
    var ridItem: AdItemConfig? = null
    var requestKey: String = ""
    var displayName: String = ""
    var slotId: String = ""

    /**
     * 广告类型
     */
    var type: String = ""

    companion object {
        @JvmStatic
        fun noop() {
        }
    }
}
