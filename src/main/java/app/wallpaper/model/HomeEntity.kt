/*
 * Wraps a list of CategoryEntity items as one value.
 */
package app.wallpaper.model

data class HomeEntity(val list: List<CategoryEntity>)
