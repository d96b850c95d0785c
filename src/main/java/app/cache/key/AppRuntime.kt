package app.cache.key

import app.log3.AppLogger
import app.log3.Logger

/** The cache key module's runtime: its provider hands the module's parts their logger. */
class AppRuntime private constructor() {
    fun provider(): AppRuntime = this

    fun logger(): Logger = AppLogger.shared.getLogger("cache-key")

    companion object {
        val instance: AppRuntime by lazy { AppRuntime() }
    }
}
