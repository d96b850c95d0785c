/*
 * Pairs one platform's AppInfo2 with its list of SpaceConfig entries, read by Gson from the
 * "platform" and "placement" keys.
 */
package ads.mediation.config.model

import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 三方渠道配置
 */
data class PlatformConfig(
    @SerializedName("platform")
    val platform: AppInfo2,                  // 第一层：三方渠道信息
    @SerializedName("placement")
    val placements: List<SpaceConfig>         // 第二层：广告位信息列表
) {

    /**
     * Transient and declared outside the constructor, so Gson skips it and data-class equality
     * ignores it.
     */
    @Transient
    var tag: String = ""


    /**
     * The placements list prints through each SpaceConfig's own toString.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 80)}$platform${StringDecoder.decode(byteArrayOf(), 144)}$placements)"
    }
}
