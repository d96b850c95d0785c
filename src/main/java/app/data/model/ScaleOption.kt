/*
 * Holds a display title paired with a numeric ratio value.
 */
package app.data.model

data class ScaleOption(val title: String, val ratio: Double)
