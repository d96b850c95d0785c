package ads.config.remote

import com.google.gson.annotations.SerializedName

/**
 * 广告配置汇总
 */
class AdConfig4 {
    // 插屏广告代码位 ID
    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    // 开屏广告代码位 ID
    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    // 激励视频广告代码位 ID
    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    // Banner 广告代码位 ID
    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    // min 广告代码位 ID
    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    // SDK 的 AppId
    @SerializedName("sdkAppid")
    var sdkAppid: String = ""
}
