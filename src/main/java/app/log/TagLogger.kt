/*
 * Serves as the process-wide logging entry point. It puts a configurable prefix in front of each
 * tag and hands the call on to an AndroidLogger, which createValue returns as the cached Logger2
 * value. AndroidLogger reads this same singleton's enabled flag, so a single switch turns off all
 * output.
 */
package app.log

import app.codec2.decryptString
import app.common.util.ProcessUtils
import app.info.device2.CachedValue
import com.tk.pws.StringDecoder

class TagLogger : CachedValue<Logger2>(), Logger2 {

    /**
     * Starts false, so nothing reaches the system log until a caller sets it.
     */
    var enabled = false

    // Prefix put before every tag; the setter appends the process suffix when there is one
    var prefix = StringDecoder.decode(byteArrayOf(), 129)
        set(value) {
            // The initial value above is assigned straight to the backing field, so the process
            // suffix is added only when prefix is reassigned later.
            val p =  ProcessUtils.getProcessSuffix(ProcessUtils.getProcessName())
            if (p.isNullOrEmpty()) {
                field = value
            } else {
                field = "$value${decryptString(byteArrayOf(), 143)}${p}"
            }
        }

    private fun prefixed(tag: String): String {
        return "${prefix}${decryptString(byteArrayOf(), 194)}${tag}"
    }

    fun createNamed(tag: String): Logger {
        return NamedLogger(tag)
    }

    override fun createValue(): Logger2 {
        return AndroidLogger()
    }

    /**
     * Every tag is rewritten as prefix, separator, tag before delegation.
     */
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        val p = prefixed(tag)
        value2.log(priority, p, message, throwable)
    }

    private class NamedLogger(override var tag: String) : Logger()

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build one
         * instance.
         */
        private val lazyInstance: TagLogger by lazy { TagLogger() }

        @JvmStatic
        fun getInstance(): TagLogger {
            return lazyInstance
        }

        /**
         * This property and both functions return the same lazy instance.
         */
        @get:JvmName("instanceValue")
        val instance: TagLogger get() = lazyInstance
        fun instance(): TagLogger = lazyInstance

        @JvmField
        val DEFAULT_TAG: String = StringDecoder.decode(byteArrayOf(), 42)
    }
}
