/*
 * Holds the three bid item groups read from the bidding, price and bottom keys, and offers a
 * flattened copy and in-place sorting.
 */
package ad.sdk.bidding

import ad.json.annotations.SerializedName

/**
 * 竞价分组，由 bidding / price / bottom 三组条目组成。
 */
class BidPriceGroups {
    @SerializedName("bidding")
    var biddingItems: MutableList<BidItem>? = null

    @SerializedName("price")
    var priceItems: MutableList<BidItem>? = null

    @SerializedName("bottom")
    var bottomItems: MutableList<BidItem>? = null

    fun mergeAll(): List<BidItem> {
        val b = biddingItems
        val p = priceItems
        val o = bottomItems
        // Presizes to the summed sizes with null groups counted as zero; the output keeps bidding,
        // then price, then bottom order.
        val out = ArrayList<BidItem>((b?.size ?: 0) + (p?.size ?: 0) + (o?.size ?: 0))
        if (b != null && !b.isEmpty()) out.addAll(b)
        if (p != null && !p.isEmpty()) out.addAll(p)
        if (o != null && !o.isEmpty()) out.addAll(o)
        return out
    }

    fun sortAll() {
        // Sorts each list by BidItem's natural order in place; null groups are skipped.
        biddingItems?.sort()
        priceItems?.sort()
        bottomItems?.sort()
    }
}
