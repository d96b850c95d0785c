/*
 * Pairs a key with a suspending action returning Boolean, plus a mutable state starting at 1.
 */
package app.db.battery

data class SuspendAction(
    val key: String,
    val action: suspend () -> Boolean
) {
    var state: Int = 1

    companion object {
        const val STATE_1 = 1
        const val STATE_2 = 2
        const val STATE_3 = 3
    }
}
