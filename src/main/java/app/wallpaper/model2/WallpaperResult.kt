/*
 * A Gson-decoded page of wallpapers, carrying the list along with the page, size and total fields
 * from the JSON.
 */
package app.wallpaper.model2

import com.google.gson.annotations.SerializedName

data class WallpaperResult(
    @SerializedName("list")
    var list: List<WallpaperEntity>,
    @SerializedName("page")
    var page: Int,
    @SerializedName("size")
    var size: Int,
    @SerializedName("total")
    var total: Int
)
