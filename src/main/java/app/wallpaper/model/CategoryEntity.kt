/*
 * Describes a category by an icon int, a name and a type.
 */
package app.wallpaper.model

data class CategoryEntity(
    val icon: Int = -1,
    val name: String = "", val type: String = ""
)
