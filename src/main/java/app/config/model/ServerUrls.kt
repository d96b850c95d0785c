package app.config.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.res.JsonUtils
import com.google.gson.annotations.SerializedName as oooooo0O

/**
 * 服务器地址配置
 */
data class ServerUrls(
    @field:oooooo0O("wifi_url") val wifiUrl: String?,
    @field:oooooo0O("3g_url") val url3g: String?,
    @field:oooooo0O("4g_url") val url4g: String?,
    @field:oooooo0O("5g_url") val url5g: String?
) {

    override fun toString(): String {
        return buildString {
            append(decryptString(byteArrayOf(), 80))
            append(wifiUrl)
            append(StringDecoder.decode3(byteArrayOf(), 63))
            append(url3g)
            append(StringDecoder.decode3(byteArrayOf(), 52))
            append(url4g)
            append(decryptString(byteArrayOf(), 105))
            append(url5g)
            append(")")
        }
    }

    companion object {
        fun fromJson(json: String): ServerUrls? {
            return JsonUtils.fromJson(json, ServerUrls::class.java)
        }
    }
}
