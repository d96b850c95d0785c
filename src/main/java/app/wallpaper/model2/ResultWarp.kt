/*
 * Gson envelope whose JSON code field lands in state; isSuccess is true only when that code equals
 * 1.
 */
package app.wallpaper.model2

import com.google.gson.annotations.SerializedName

data class ResultWarp<T>(
    @SerializedName("code")
    var state: Int,
    @SerializedName("msg")
    var msg: String,
    @SerializedName("data")
    var data: T
) {
    val isSuccess
        get() = state == 1
}
