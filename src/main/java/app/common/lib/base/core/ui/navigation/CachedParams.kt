package app.common.lib.base.core.ui.navigation

import app.cache.scheduler.ExpiringCache
import app.navigation.arouter.getCached as cachedValue

/** Reads the value a navigation step left in [cache] under [key] (route parameters handed to the opened page). */
fun <T> getCached(cache: ExpiringCache, key: Any): T? = cache.cachedValue<T>(key)
