package app.cache.ui2

import java.util.concurrent.ConcurrentHashMap

/** Init state of each ad SDK by name: when its init started and whether and when it finished. */
class CacheManager private constructor() {
    private val startedAt = ConcurrentHashMap<String, Long>()
    private val finished = ConcurrentHashMap<String, Pair<Boolean, Long>>()

    fun touch(name: String) {
        startedAt[name] = System.currentTimeMillis()
    }

    fun markWithTimestamp(name: String, success: Boolean) {
        finished[name] = success to System.currentTimeMillis()
    }

    /** True once the named SDK finished its init successfully. */
    fun isEntryActive(name: String): Boolean = finished[name]?.first == true

    object AdStateStore {
        @JvmStatic
        fun getInstance(): CacheManager = instanceLazy
    }

    companion object {
        @JvmField
        val instanceLazy = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instanceLazy

        @JvmStatic
        fun getInstanceLazy(): CacheManager = instanceLazy
    }
}
