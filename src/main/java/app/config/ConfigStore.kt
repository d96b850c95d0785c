package app.config

import com.tencent.mmkv.MMKV
import java.util.concurrent.ConcurrentHashMap

/** Deep-link routes registered at start-up (link key -> router path), and boolean config flags. */
class ConfigStore private constructor() {
    private val routes = ConcurrentHashMap<String, String>()

    fun register(key: String, routerPath: String) { routes[key] = routerPath }

    /** The router path registered for a link: its exact key, else the longest key the link contains; "" if none. */
    fun lookup(url: String, title: String?, callback: (String) -> Unit) {
        val path = routes[url] ?: routes.entries.filter { url.contains(it.key) }.maxByOrNull { it.key.length }?.value
        callback(path ?: "")
    }

    fun fetchRoute(path: String, query: String?, callback: (String) -> Unit) = lookup(path, query, callback)

    object DEFAULT {
        @JvmStatic fun getInstance(): ConfigStore = inst
    }

    companion object {
        private val inst by lazy { ConfigStore() }
        @JvmStatic fun getInstance(): ConfigStore = inst
        @JvmStatic fun setBoolean(key: String, value: Boolean) { MMKV.defaultMMKV().encode(key, value) }
    }
}
