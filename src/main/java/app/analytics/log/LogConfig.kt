/*
 * Holds configuration for the whole process in one lazily created instance, which carries a
 * mutable parameter map and an optional ParamSource. The builder-style methods all change that
 * same map and return the instance, so calls can be chained.
 */
package app.analytics.log

import com.tk.pws.StringDecoder

class LogConfig private constructor() {
    val params: MutableMap<String, String> = HashMap()

    // Reads as null until a source has been set
    var settings: ParamSource? = null
        private set

    fun updateSettings(settings: ParamSource) {
        this.settings = settings
    }

    /**
     * A duplicate key overwrites its earlier value.
     */
    fun withParam(key: String, value: String): LogConfig {
        params.put(key, value)
        return this
    }

    /**
     * Clears the map first, so keys missing from m are dropped. addParams keeps them and lets m
     * win on duplicates.
     */
    fun replaceParams(m: Map<String, String>): LogConfig {
        params.clear()
        params.putAll(m)
        return this
    }

    fun addParams(m: Map<String, String>): LogConfig {
        params.putAll(m)
        return this
    }

    companion object {
        @JvmStatic
        val instance: LogConfig
            get() = lazyInstance.value

        /**
         * lazy uses synchronized initialization by default, so concurrent first accesses still get
         * one instance.
         */
        private val lazyInstance: Lazy<LogConfig> =
            lazy { LogConfig() }


        @JvmField
        val KEY =
            StringDecoder.decode(
                byteArrayOf(), 185
            )
    }
}
