/*
 * Holds an ad string and a mutable position that defaults to -1.
 */
package app.wallpaper.model

data class AdEntity(val ad: String = "", var pos: Int = -1)
