/*
 * Describes a span whose start and end can change, defaulting to 0 and 1, with a fixed type and
 * tag, plus named step and kind codes.
 */
package app.config.model

data class Segment(
    var start: Int = 0,
    val type: Int,
    val tag: String,
    var end: Int = 1,
) {
    companion object {
        const val STEP_ONE = 1
        const val STEP_TWO = 2
        const val STEP_THREE = 3
        const val STEP_FOUR = 4

        const val KIND_ONE = 1
        const val KIND_TWO = 2
        const val KIND_THREE = 3
    }
}
