package app.cache.page.registry

/**
 * The feature-page ids that the next-page pickers choose from: ranked ids ([IntPair.first] is the weight,
 * [IntPair.second] the page id, first listed ranks highest) and the fallback ids offered when none of those is due.
 */
object ChannelIdCache {

    val provider = Provider(listOf(17, 27, 28, 29, 32, 30, 31, 34, 37, 38, 36), listOf(20, 18))

    class Provider(ranked: List<Int>, private val extra: List<Int>) {
        private val ranges = ranked.mapIndexed { i, id -> IntPair(ranked.size - i, id) }

        fun getRanges(): List<IntPair> = ranges

        fun getCachedIds(): Set<Int> = ranges.mapTo(HashSet()) { it.second }

        fun getExtraIds(): List<Int> = extra
    }
}
