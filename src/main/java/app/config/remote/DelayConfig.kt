/*
 * Holds a delay policy that Gson fills from string-typed fields. Its helpers turn the query
 * interval and the list of rank-to-delay pairs into numbers.
 */
package app.config.remote

import com.google.gson.annotations.SerializedName

class DelayConfig {

    @field:SerializedName("enable")
    var enabled: String? = null

    @field:SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @field:SerializedName("ruleOutList")
    var ruleOutList: MutableList<String>? = null

    @field:SerializedName("delayRank")
    var delayRank: MutableList<RankDelayPair>? = null

    fun queryInvTimeOrDefault(): Long =
        queryInvTime?.toLongOrNull() ?: 30L

    // Maps each two-part rank range to its delay.
    fun toRankMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { pair ->
            val parts = pair.rank.split("-")
            // Only entries that split into exactly two parts are kept, so "1-10" with delay "5"
            // maps (1, 10) to 5. A non-numeric part becomes 0, and a later duplicate range
            // overwrites an earlier one.
            if (!parts.isNullOrEmpty() && parts.size == 2) {
                val a = parts[0].toLongOrNull() ?: 0L
                val b = parts[1].toLongOrNull() ?: 0L
                val delay = pair.delay.toLongOrNull() ?: 0L
                map[Pair(a, b)] = delay
            }
        }
        return map
    }
}
