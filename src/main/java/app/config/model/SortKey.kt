/*
 * Orders entries by rank alone, so group, title and subtitle never affect the comparison.
 */
package app.config.model

data class SortKey(
    val group: Int,
    val title: String,
    val subtitle: String,
    var rank: Int,
) : Comparable<SortKey> {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode and copy.
     */
    var flag = MODE_FIRST

    // Negative ranks sort after all non-negative ones.
    override fun compareTo(other: SortKey): Int {
        // Equal ranks give 0 first. For example, rank 3 against 5 gives -1, and 3 against -1 also
        // gives -1, so the negative one follows.
        return when {
            rank == other.rank -> 0
            rank <= -1 -> 1
            other.rank <= -1 -> -1
            else -> if (rank <= other.rank) -1 else 1
        }
    }

    companion object {
        const val MODE_FIRST = 1
        const val MODE_SECOND = 2
        const val MODE_THIRD = 3
    }
}
