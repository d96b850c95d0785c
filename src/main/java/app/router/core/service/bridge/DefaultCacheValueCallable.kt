package app.router.core.service.bridge

import java.util.concurrent.Callable

/** Hands out the fixed name the config store keeps its values under. */
class DefaultCacheValueCallable(private val key: String) : Callable<String> {
    override fun call(): String = key
}
