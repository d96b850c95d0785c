/*
 * Routes log lines to AppLogger.shared: each level method puts the caller's tag in front of the
 * message and sends it under this logger's own tag property. logJson, logObject, logList and
 * logMap write framed blocks of info lines: beginLine, a header, one indented line per entry, then
 * endLine. TaggedLogger binds one fixed caller tag, and forTag keeps those wrappers in a small LRU
 * cache. The companion's static helpers resolve a channel to a Logger and then call the matching
 * level method on it.
 */
package app.log3

import android.util.Log
import androidx.collection.LruCache
import app.codec2.decryptString
import app.core.GsonHolder
import com.tk.pws.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

open class Logger : app.logging.core.api.LogSink {

    /**
     * Every line this logger emits goes to AppLogger under this tag. The per-call tag arguments
     * only become text inside the message.
     */
    open var tag: String = StringDecoder.decode(byteArrayOf(), 111)
    private val beginLine = StringDecoder.decode(byteArrayOf(), 179)
    private val endLine = StringDecoder.decode(byteArrayOf(), 12)
    private val indent = decryptString(byteArrayOf(), 238)
    /**
     * Line splitting in logJson depends on this value. It comes from a system property, with a
     * fixed fallback when the property is absent (null).
     */
    private val lineSeparator = System.getProperty(decryptString(byteArrayOf(), 16)) ?: StringDecoder.decode(byteArrayOf(), 110)

    /**
     * Holds at most 16 TaggedLogger wrappers keyed by tag; the least recently used one is evicted
     * first.
     */
    private val cache = LruCache<String, TaggedLogger>(16)

    open fun error(tag: String, message: String, throwable: Throwable? = null) {
        // An empty tag leaves the message unchanged. With tag "Net" and message "ok", the text is
        // "Net", then the separator string, then "ok". The other level methods follow the same
        // pattern, each with its own separator string.
        val fullMessage = if (tag.isNotEmpty()) "$tag${StringDecoder.decode(byteArrayOf(), 53)}$message" else message
        AppLogger.shared.log(Log.ERROR, this.tag, fullMessage, throwable)
    }

    open fun warn(tag: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (tag.isNotEmpty()) "$tag${StringDecoder.decode(byteArrayOf(), 18)}$message" else message
        AppLogger.shared.log(Log.WARN, this.tag, fullMessage, throwable)
    }

    open fun info(tag: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (tag.isNotEmpty()) "$tag${decryptString(byteArrayOf(), 197)}$message" else message
        AppLogger.shared.log(Log.INFO, this.tag, fullMessage, throwable)
    }

    open fun debug(tag: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (tag.isNotEmpty()) "$tag${decryptString(byteArrayOf(), 0)}$message" else message
        AppLogger.shared.log(Log.DEBUG, this.tag, fullMessage, throwable)
    }

    open fun verbose(tag: String, message: String, throwable: Throwable? = null) {
        val fullMessage = if (tag.isNotEmpty()) "$tag${StringDecoder.decode(byteArrayOf(), 66)}$message" else message
        AppLogger.shared.log(Log.VERBOSE, this.tag, fullMessage, throwable)
    }


    open fun logJson(tag: String, json: String) {
        var formatted = json

        try {
            // Text is pretty-printed with a 4-space indent only when it starts with one of the two
            // marker strings. Any other text passes through as it is.
            formatted = when {
                json.startsWith(StringDecoder.decode(byteArrayOf(), 98)) -> {
                    JSONObject(json).toString(4)
                }

                json.startsWith(decryptString(byteArrayOf(), 172)) -> {
                    JSONArray(json).toString(4)
                }

                else -> json
            }
        } catch (e: JSONException) {
            // Not valid JSON: log the text unformatted
        }

        // A formatted block that doesn't contain lineSeparator stays a single element, so it is
        // logged as one line.
        val lines = formatted.split(lineSeparator)

        info(tag, beginLine)
        // The header reports the length of the raw input, not of the formatted text, followed by
        // the number of split lines.
        info(tag, "$indent${StringDecoder.decode(byteArrayOf(), 125)}${json.length}${decryptString(byteArrayOf(), 220)}${lines.size}")
        lines.forEach { line ->
            info(tag, "$indent $line")
        }
        info(tag, endLine)
    }

    open fun logObject(tag: String, obj: Any?) {
        // A null object becomes an empty string. logJson then splits "" into one empty line, so
        // the header shows length 0 and 1 line.
        val json = obj?.let { GsonHolder.gson.toJson(it) } ?: ""
        logJson(tag, json)
    }

    open fun logList(tag: String, list: List<*>?) {
        info(tag, beginLine)
        info(tag, "$indent${StringDecoder.decode(byteArrayOf(), 219)}${list?.size}")
        list?.forEachIndexed { _, item ->
            info(tag, "$indent $item")
        }
        info(tag, endLine)
    }

    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, beginLine)
        info(tag, "$indent${StringDecoder.decode(byteArrayOf(), 208)}${map?.size}")
        map?.forEach { (key, value) ->
            info(tag, "$indent${decryptString(byteArrayOf(), 222)}$key${StringDecoder.decode(byteArrayOf(), 131)}$value")
        }
        info(tag, endLine)
    }

    /**
     * TaggedLogger class để wrap logger với tag cố định
     */
    class TaggedLogger(
        @JvmField val tag: String,
        @JvmField val logger: Logger
    ) {
        fun error(message: String, error: Throwable? = null) {
            logger.error(tag, message, error)
        }

        fun warn(message: String, error: Throwable? = null) {
            logger.warn(tag, message, error)
        }

        fun info(message: String, error: Throwable? = null) {
            logger.info(tag, message, error)
        }

        fun debug(message: String, error: Throwable? = null) {
            logger.debug(tag, message, error)
        }
    }

    fun forTag(tag: String = ""): TaggedLogger {
        // The cache is read without the lock. On a miss, a new wrapper is built and stored while
        // holding the cache's monitor.
        return cache.get(tag) ?: synchronized(cache) {
            TaggedLogger(tag, this).also { cache.put(tag, it) }
        }
    }

    fun log(tag: String, message: String) = info(tag, message)

    /** LogSink's form: a line under this logger's own tag. */
    override fun log(msg: String) = info("", msg)

    /**
     * The LogSink forms pass an empty tag, so the message is logged without a prefix.
     */
    override fun debug(msg: String) = debug("", msg)

    fun withTag(tag: String): Logger = child(tag)

    fun child(name: String): Logger {
        // An empty name returns this same instance. Otherwise, tag "App" with name "db" asks
        // AppLogger for the logger named "App:db".
        if (name.isEmpty()) return this
        return AppLogger.shared.getLogger("$tag:$name")
    }

    /** The callers' static form: Logger.info(channel, tag, message), the channel naming the logger. */
    companion object {
        /**
         * A channel that is already a Logger is used directly. Any other value, including null
         * (which gives "null"), is turned into a string that names the logger to fetch.
         */
        private fun on(channel: Any?) = channel as? Logger ?: AppLogger.shared.getLogger(channel.toString())
        @JvmStatic fun log(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).info(tag, message, throwable)
        @JvmStatic fun info(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).info(tag, message, throwable)
        @JvmStatic fun i(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).info(tag, message, throwable)
        @JvmStatic fun warn(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).warn(tag, message, throwable)
        @JvmStatic fun w(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).warn(tag, message, throwable)
        @JvmStatic fun debug(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).debug(tag, message, throwable)
        @JvmStatic fun d(channel: Any?, tag: String, message: String, throwable: Throwable? = null) = on(channel).debug(tag, message, throwable)
    }
}
