/*
 * Pairs a title with a list of string entries.
 */
package app.wallpaper.model

data class DetailEntity(val title: String, val data: List<String>)
