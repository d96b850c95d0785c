/*
 * Holds server addresses per network type, parsed from JSON where the keys wifi_url, 3g_url,
 * 4g_url and 5g_url bind to four nullable properties through Gson field names.
 */
package app.config.model

import com.tk.pws.StringDecoder
import app.codec2.decryptString
import app.res.JsonUtils
import com.google.gson.annotations.SerializedName

/**
 * 服务器地址配置
 */
data class ServerUrls(
    @field:SerializedName("wifi_url") val wifiUrl: String?,
    @field:SerializedName("3g_url") val url3g: String?,
    @field:SerializedName("4g_url") val url4g: String?,
    @field:SerializedName("5g_url") val url5g: String?
) {

    /**
     * Each URL follows a decoded label fragment, so an absent address appears as null in the
     * output.
     */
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
        /**
         * Delegates parsing to JsonUtils with the class token; the nullable return type means
         * callers must handle a null result.
         */
        fun fromJson(json: String): ServerUrls? {
            return JsonUtils.fromJson(json, ServerUrls::class.java)
        }
    }
}
