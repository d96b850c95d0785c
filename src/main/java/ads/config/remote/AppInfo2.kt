package ads.config.remote

import app.codec2.decryptString
import app.json.annotations.SerializedName
import com.tk.pws.StringDecoder

data class AppInfo2 (

    @SerializedName("app_id")
    var appId: String? = null,

    @SerializedName("cha")
    var channel: String? = null,

    @SerializedName("apk_version")
    var apkVersion: String? = null,

    @SerializedName("d_model")
    var model: String? = null,

    @SerializedName("d_time")
    var time: String = decryptString(byteArrayOf(), 177),

    @SerializedName("d_status")
    var status: String? = null,


    /**
     * 修改版本
     */
    @SerializedName("modify_version")
    var modifyVersion: Int = -1,
) {

    fun getTimeMillis(): Long {
        return time.toLongOrNull() ?: 0
    }

    val isDefaultModel: Boolean
        get() = model == decryptString(byteArrayOf(), 157)

    override fun toString(): String = "${decryptString(byteArrayOf(), 197)}$appId${decryptString(byteArrayOf(), 22)}$channel${StringDecoder.decode(byteArrayOf(), 178)}$apkVersion${StringDecoder.decode(byteArrayOf(), 43)}$model${decryptString(byteArrayOf(), 211)}$time${decryptString(byteArrayOf(), 96)}$status${StringDecoder.decode(byteArrayOf(), 76)}$modifyVersion)"
}
