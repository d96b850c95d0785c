package app.monitor.core

import android.content.Context

/** Whether the app may keep its data (set once the user agreement is accepted). */
object CacheMarker {
    private var contextProvider: (() -> Context)? = null
    private var persistent = false

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setPersistent(value: Boolean) {
        persistent = value
    }

    @JvmStatic
    fun isCacheEnabled(): Boolean = persistent
}
