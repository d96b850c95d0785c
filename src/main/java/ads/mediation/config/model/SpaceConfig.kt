/*
 * Describes one ad space, the second level, holding its id, its type and the RitInfo slots Gson
 * reads from the "slot" key.
 */
package ads.mediation.config.model

import app.codec2.decryptString
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 第二层：广告位信息
 */
data class SpaceConfig(
    @SerializedName("space_id")
    val spaceId: String,          // 广告位id
    @SerializedName("space_id_type")
    val spaceIdType: String,      // 广告位id对应的广告位类型
    @SerializedName("slot")
    val slots: List<RitInfo>      // 代码位信息列表
) {
    /**
     * Concatenates decoded fragments with the id, type and slot list; the list prints through each
     * RitInfo's toString.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 251)}$spaceId${StringDecoder.decode(byteArrayOf(), 244)}$spaceIdType${decryptString(byteArrayOf(), 26)}$slots)"
    }
}
