package ads.config.remote

/**
 * 广告配置：命名条目与场景
 */
class AdConfig3 {
    /** 命名条目：渠道与其下的路径 */
    class NamedEntry(var channel: String = "", var paths: List<String>? = null)

    /** 场景：键、值、附加值与可选标签 */
    class AdScene(var name: String = "", var value: String = "", var extra: String = "", var tags: List<String>? = null)
}
