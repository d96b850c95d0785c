/*
 * Keeps the process-wide TrackInterceptors that EventManager.sendEvent runs before each event.
 */
package app.events.core.hooks

import app.events.core.TrackInterceptor
import java.util.concurrent.CopyOnWriteArrayList

/** The interceptors the analytics hub runs before each event. */
class HookRegistry private constructor() {
    /**
     * Copy-on-write, so sendEvent can iterate while interceptors are being added.
     */
    val listeners = CopyOnWriteArrayList<TrackInterceptor>()
    fun addListener(listener: TrackInterceptor) { listeners.addIfAbsent(listener) }

    companion object {
        private val inst by lazy { HookRegistry() }
        @JvmStatic fun getInstance(): HookRegistry = inst
    }
}
