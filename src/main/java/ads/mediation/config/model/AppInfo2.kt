/*
 * Holds one third-party platform's name, appid and appkey, mapped by Gson from those JSON keys;
 * PlatformConfig nests it as the first configuration level.
 */
package ads.mediation.config.model

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 第一层：三方渠道信息
 */
data class AppInfo2(
    @SerializedName("name")
    val appName: String,          // 三方平台名称
    @SerializedName("appid")
    val appId: String,            // 三方平台中配置的appId
    @SerializedName("appkey")
    val appKey: String             // 三方平台中配置的appKey
) {
    /**
     * Joins decoded text fragments with the three field values, replacing the generated data-class
     * text.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 189)}$appName${decryptString(byteArrayOf(), 92)}$appId${StringDecoder.decode(byteArrayOf(), 179)}$appKey)"
    }
}
