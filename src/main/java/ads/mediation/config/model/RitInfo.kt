/*
 * Describes one code slot, the third level under SpaceConfig, with id, type and ecpm fields read
 * by Gson.
 */
package ads.mediation.config.model

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 第三层：代码位信息
 */
data class RitInfo(
    @SerializedName("rit_id")
    val ritId: String,
    @SerializedName("rit_type")
    val ritType: String,
    @SerializedName("rit_id_ecpm")
    val ritIdEcpm: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; it starts at zero.
     */
    var position: Int = 0

    /**
     * Concatenates decoded fragments with the three string fields.
     */
    override fun toString(): String {
        return "${decryptString(byteArrayOf(), 87)}$ritId${StringDecoder.decode(byteArrayOf(), 126)}$ritType${StringDecoder.decode(byteArrayOf(), 16)}$ritIdEcpm)"
    }
}
