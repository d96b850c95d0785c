/*
 * Holds policy and feature-switch values that Gson fills from remote JSON by their serialized
 * names, with each of the four flags kept as a string. Each flag becomes a boolean only when it
 * exactly matches a decoded constant. The parseOptions and getRemoteValue methods read raw entries
 * through RemoteConfig.getRawValue instead of using these fields.
 */
package app.config.remote

import app.codec2.decryptString
import app.common.util.GsonUtils
import ads.config.remote.AdConfig
import com.google.gson.annotations.SerializedName
import com.tk.pws.StringDecoder

/**
 * 隐私政策与功能开关配置
 *
 * 从远程配置中解析以下可配置项：
 * - showPrivacy: 是否展示隐私政策
 * - showWallpaper: 是否展示壁纸功能
 * - showPermission: 是否展示权限引导
 * - audit: 是否开启审计
 * - modifyVersion: 配置版本号
 * - maxPerSdk: 每个 SDK 的上限值
 * - extras: 扩展参数映射
 */
data class PolicyConfig(
    /** 是否展示隐私政策 */
    @SerializedName("showPrivacy")
    var showPrivacy: String? = StringDecoder.decode(byteArrayOf(), 229),
    /** 是否展示壁纸功能 */
    @SerializedName("showWallpaper")
    var showWallpaper: String? = StringDecoder.decode(byteArrayOf(), 125),
    /** 是否展示权限引导 */
    @SerializedName("showPermission")
    var showPermission: String? = decryptString(byteArrayOf(), 230),
    /** 是否开启审计 */
    @SerializedName("audit")
    var audit: String? = decryptString(byteArrayOf(), 117),
    /** 配置版本号 */
    @SerializedName("modify_version")
    var modifyVersion: Int = -1,
    /** 每个 SDK 的上限值 */
    @SerializedName("maxPerSdk")
    var maxPerSdk: Int = 28,
) {
    /** 扩展参数 */
    var extras: Map<String, String>? = null

    /**
     * 读取远程配置值并解析为广告配置
     */
    fun parseOptions(): AdConfig? {
        // When the key is absent, getRawValue passes an empty string to fromJson4, which is why
        // the result is nullable.
        return GsonUtils.fromJson4(
            RemoteConfig.getRawValue(decryptString(byteArrayOf(), 220)),
            AdConfig::class.java
        )
    }

    /**
     * 读取远程配置值，为空时返回默认值
     */
    fun getRemoteValue(): String {
        // takeIf turns the empty string that getRawValue gives for a missing key into null, so the
        // elvis falls back to the decoded default. A value of only spaces is not empty and is
        // returned unchanged.
        return RemoteConfig.getRawValue(StringDecoder.decode(byteArrayOf(), 2))
            .takeIf { it.isNotEmpty() } ?: StringDecoder.decode(byteArrayOf(), 228)
    }

    /** 是否展示隐私政策 */
    fun isPrivacyShown(): Boolean {
        // A null field compares unequal and reads as false. Matching is exact and case-sensitive.
        return showPrivacy == StringDecoder.decode(byteArrayOf(), 54)
    }

    /** 是否展示壁纸功能 */
    fun isWallpaperShown(): Boolean {
        return showWallpaper == StringDecoder.decode(byteArrayOf(), 15)
    }

    /** 是否展示权限引导 */
    fun isPermissionShown(): Boolean {
        // The expected value comes from decryptString rather than StringDecoder, but the same
        // exact-match rule applies.
        return showPermission == decryptString(byteArrayOf(), 195)
    }

    /** 是否开启审计 */
    fun isAuditEnabled(): Boolean {
        // Any other value, including null, leaves auditing off.
        return audit == StringDecoder.decode(byteArrayOf(), 17)
    }

    override fun toString(): String {
        // Each field is joined after a decoded label. Null fields print as "null", and extras
        // prints through Map.toString. The same decoded separator is used before both
        // showPermission and audit.
        return StringDecoder.decode(byteArrayOf(), 238) +
                showPrivacy +
                decryptString(byteArrayOf(), 196) +
                showWallpaper +
                decryptString(byteArrayOf(), 76) +
                showPermission +
                decryptString(byteArrayOf(), 76) +
                audit +
                StringDecoder.decode(byteArrayOf(), 13) +
                modifyVersion +
                StringDecoder.decode(byteArrayOf(), 101) +
                maxPerSdk +
                decryptString(byteArrayOf(), 172) +
                extras +
                ")"
    }

}
