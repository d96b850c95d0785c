/*
 * A name and count with three nullable Point2 slots.
 */
package app.config.model

data class SlotSet(
    val name: String,
    val count: Int,
    val primary: Point2?,
    val secondary: Point2?,
    val tertiary: Point2?
)
