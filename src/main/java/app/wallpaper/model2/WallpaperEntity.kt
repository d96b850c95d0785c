/*
 * A wallpaper item decoded by Gson, where JSON origin and thumbnail map to url and cover, and
 * file_type maps to type.
 */
package app.wallpaper.model2

import com.google.gson.annotations.SerializedName

data class WallpaperEntity(
    @SerializedName("file_type")
    val type: String,
    @SerializedName("origin")
    val url: String,        // 原图
    @SerializedName("thumbnail")
    val cover: String,  // 预览图
) {
    companion object
}
