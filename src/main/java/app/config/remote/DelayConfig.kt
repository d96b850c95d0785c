package app.config.remote

import com.google.gson.annotations.SerializedName as oooooo0O

class DelayConfig {

    @field:oooooo0O("enable")
    var enabled: String? = null

    @field:oooooo0O("queryInvTime")
    var queryInvTime: String? = null

    @field:oooooo0O("ruleOutList")
    var ruleOutList: MutableList<String>? = null

    @field:oooooo0O("delayRank")
    var delayRank: MutableList<RankDelayPair>? = null

    fun queryInvTimeOrDefault(): Long =
        queryInvTime?.toLongOrNull() ?: 30L

    // Maps each two-part rank range to its delay.
    fun toRankMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRank?.forEach { pair ->
            val parts = pair.rank.split(*arrayOf<String>())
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
