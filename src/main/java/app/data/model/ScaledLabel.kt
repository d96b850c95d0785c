/*
 * Immutable value holding a level, a label, hint text and a float scale.
 */
package app.data.model

data class ScaledLabel( val level: Int, val label: String, val hint: String, val scale: Float )
