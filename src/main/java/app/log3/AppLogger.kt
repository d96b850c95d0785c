/*
 * Front end for logging that prefixes each tag and forwards messages to an XlogLogger, which is
 * built and initialised when the first message is logged. isEnabled gates every log call, and
 * XlogLogger also reads tagPrefix as the log file name prefix when it configures output. getLogger
 * hands out per-tag TagLogger objects kept in an LRU cache, and shared/getInstance give one lazily
 * created AppLogger.
 */
package app.log3

import androidx.collection.LruCache
import app.codec2.decryptString
import com.tk.pws.StringDecoder

class AppLogger : AppLoggerContract {

    private val xlogLazy = lazy { XlogLogger().apply { initLogger() } }
    private val xlogLogger get() = xlogLazy.value

    var tagPrefix: String = decryptString(byteArrayOf(), 181)
    var isEnabled: Boolean = true
    var isDebug: Boolean = false

    private val loggers = LruCache<String, Logger>(32)

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        if (!isEnabled) {
            return
        }

        val withPrefix = prefixTag(tag)
        xlogLogger.write(priority, withPrefix, message, throwable)
    }

    private fun prefixTag(tag: String): String {
        return tagPrefix + StringDecoder.decode(byteArrayOf(), 64) + tag
    }

    /**
     * A cache hit returns without locking. On a miss a new TagLogger is stored; once 32 tags are
     * held, the least recently used one is evicted.
     */
    fun getLogger(tag: String): Logger {
        var logger = loggers[tag]
        if (logger != null) {
            return logger
        }
        // Create and cache a new logger under the cache's lock
        synchronized(loggers) {
            logger = TagLogger(tag).also { loggers.put(tag, it) }
        }
        return logger!!
    }

    class TagLogger(override var tag: String) : Logger()

    companion object {
        private val instanceLazy = lazy { AppLogger() }

        val shared: AppLogger
            get() = instanceLazy.value

        @JvmStatic
        fun getInstance(): AppLogger {
            return shared
        }

        init {
            decryptString(byteArrayOf(), 80)
        }
    }
}
