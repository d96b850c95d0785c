package ads.config.remote

/**
 * 广告配置：命名条目与场景
 */
open class AdConfig3 {
    /** Time windows in seconds (-1: not set), as the config list shows them */
    var timeA: Long = -1L
    var timeB: Long = -1L
    var timeC: Long = -1L
    var timeD: Long = -1L
    var timeE: Long = -1L
    var timeF: Long = -1L

    var pairKey: String = ""
    var pairValue: String = ""
    var pairExtra: String = ""

    var progressLimit: Int = 0
    var settingStr: List<AdScene>? = null

    var runtimeTitle: String = ""
    var runtimeScenes: List<AdScene>? = null
    var intSyncId: Int = 0

    var detailName: String = ""
    var detailText: String = ""
    var tailText: String = ""
    var detailLimit: Int = 0
    var detailScenes: List<AdScene>? = null

    var connA: String = ""
    var connB: String = ""
    var connectionSuffix: String = ""
    var connectionScenes: List<AdScene>? = null

    var numberState: Int = 0
    var numberScenes: List<AdScene>? = null

    var joinName: String = ""
    var joinScenes: List<AdScene>? = null

    /** 命名条目：渠道与其下的路径 */
    class NamedEntry(var channel: String = "", var paths: List<String>? = null)

    /** 场景：键、值、附加值与可选标签 */
    class AdScene(var name: String = "", var value: String = "", var extra: String = "", var tags: List<String>? = null) {
        /** The scene's key is its name (InfoListFragment reads it as key, the entry labels as name). */
        val key: String get() = name
    }
}
