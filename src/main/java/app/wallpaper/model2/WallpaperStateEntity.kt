/*
 * Holds action and state integers with a wallpaper list, defaulting to zeros and an empty list.
 */
package app.wallpaper.model2

data class WallpaperStateEntity(
    val action: Int = 0,
    val state: Int = 0,
    val data: List<WallpaperEntity> = emptyList()
) {
    companion object
}
