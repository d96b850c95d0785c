/*
 * Plain mutable holder for an ad space's identifiers, enable flag, timing and retry settings, and
 * optional string extras; fields default to empty, false, zero or null.
 */
package ad.sdk.space

/**
 * 广告位配置数据类
 */
class AdSpaceConfig {
    /**
     * 广告位ID
     */
    var spaceId: String = ""

    /**
     * 广告位名称
     */
    var spaceName: String = ""

    var requestId: String = ""

    /**
     * 广告类型
     */
    var adType: String = ""

    /**
     * 模块名称
     */
    var moduleName: String = ""

    /**
     * 是否启用
     */
    var enabled: Boolean = false

    var retentionSeconds: Int = 0

    var refreshInterval: Int = 0

    /**
     * 重试次数
     */
    var retryCount: Int = 0

    /**
     * 扩展参数
     */
    var extras: Map<String, String>? = null
}
