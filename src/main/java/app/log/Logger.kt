/*
 * Sends log messages at five Android priorities to instanceLazy.instance.log, joining the method
 * name and message with a comma under the current tag. The print helpers frame their output
 * between top and bottom border lines and write each body line as a separate info entry with a
 * shared prefix. printObject serializes through GsonUtils and then reuses printJson. The companion
 * object gives static entry points that choose which Logger to use from an owner argument.
 */
package app.log

import android.util.Log
import app.codec2.decryptString
import app.common.util.GsonUtils
import com.tk.pws.StringDecoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Log的帮助类.
 *
 */
open class Logger {


    /**设置TAG
     * @param tag
     */
    open var tag: String = StringDecoder.decrypt(byteArrayOf(), 81)


    /**
     * 调试日志
     *
     * @param method
     * @param message
     */
    open fun d(
        method: String,
        message: String,
        throwable: Throwable? = null
    ) {
        // tag is read on every call, so a subclass overriding it changes the tag for all five
        // levels.
        instanceLazy.instance.log(Log.DEBUG, tag, "${method},${message}", throwable)
    }

    /**
     * 打印普通日志
     *
     * @param method
     * @param message
     */
    open fun i(
        method: String,
        message: String,
        throwable: Throwable? = null
    ) {
        instanceLazy.instance.log(Log.INFO, tag, "${method},${message}", throwable)
    }


    open fun v(method: String, message: String, throwable: Throwable? = null) {
        instanceLazy.instance.log(Log.VERBOSE, tag, "${method},${message}", throwable)
    }

    open fun w(
        method: String,
        message: String,
        throwable: Throwable? = null
    ) {
        instanceLazy.instance.log(Log.WARN, tag, "${method},${message}", throwable)
    }

    open fun e(
        method: String,
        message: String,
        throwable: Throwable? = null
    ) {

        instanceLazy.instance.log(Log.ERROR, tag, "${method},${message}", throwable)
    }

    /**
     * Json ：
     *
     * @param method
     * @param json  json 字符串.
     */
    open fun printJson(method: String, json: String) {
        // Starting from the raw text means input that matches neither prefix, or fails to parse,
        // is logged unchanged.
        var formatted = json
        try {
            when {
                // The prefix check chooses between object and array parsing, each re-serialized
                // with an indent of 4; a JSONException leaves formatted as the original text.
                json.startsWith(decryptString(byteArrayOf(), 41)) -> formatted = JSONObject(json).toString(4)
                json.startsWith(decryptString(byteArrayOf(), 231)) -> formatted = JSONArray(json).toString(4)
            }
        } catch (e: JSONException) {
            // 解析失败时按原文输出
        }

        val _logPrefix: String = logPrefix
        // The reported length counts characters of the raw input, not of the indented output.
        val lineLength = json.length
        // split always returns at least one element, so even empty input produces one body line.
        val split = formatted.split(line)
        i(method, borderTop)
        // For a 20-character object that formats into 4 lines, this header shows 20 and 4.
        i(method, "$_logPrefix${StringDecoder.decrypt(byteArrayOf(), 175)}$lineLength${decryptString(byteArrayOf(), 31)}${split.size}")
        for (jsonContent in split) {
            i(method, "$_logPrefix $jsonContent")
        }
        i(method, borderBottom)
    }

    /**
     * 打印对象
     *
     * @param method
     * @param any
     */
    open fun printObject(method: String, any: Any?) {
        var json = ""
        if (any != null) {
            // A null object or a null serialization result both become an empty string, so
            // printJson then reports length 0.
            json = GsonUtils.toJson3(any).orEmpty()
        }
        printJson(method, json)
    }

    /**
     * 打印map.
     *
     * @param method
     * @param map
     */
    open fun printMap(method: String, map: Map<*, *>?) {
        val _logPrefix: String = logPrefix
        i(method, borderTop)
        // With a null map the size prints as null and no entry lines follow, but both borders are
        // still written.
        i(method, "$_logPrefix${StringDecoder.decrypt(byteArrayOf(), 92)}${map?.size}")
        map?.entries?.forEach {
            i(method, "$_logPrefix${StringDecoder.decrypt(byteArrayOf(), 138)}${it.key}${decryptString(byteArrayOf(), 211)}${it.value}")
        }
        i(method, borderBottom)
    }

    /**
     * 打印list.
     *
     * @param method
     * @param list
     */
    open fun printList(method: String, list: List<*>?) {
        val _logPrefix: String = logPrefix
        i(method, borderTop)
        i(method, "$_logPrefix${StringDecoder.decrypt(byteArrayOf(), 215)}${list?.size}")
        // Each element is printed through its toString after the prefix and a space; a null list
        // prints no elements.
        list?.forEach { value: Any? ->
            i(method, "$_logPrefix $value")
        }
        i(method, borderBottom)
    }


    /**
     * Top border
     */
    private val borderTop = StringDecoder.decrypt(byteArrayOf(), 46)

    /**
     * Bottom border
     */
    private val borderBottom = StringDecoder.decrypt(byteArrayOf(), 236)

    /**
     * 正文前缀
     */
    private val logPrefix = decryptString(byteArrayOf(), 54)


    /**
     * 分行用的分隔符
     */
    private val line =
        System.getProperty(StringDecoder.decrypt(byteArrayOf(), 173)) ?: decryptString(byteArrayOf(), 216)


    companion object {
        private val DEFAULT = Logger()
        // An owner that is a Logger is used with its own tag; anything else, null included, falls
        // back to the single DEFAULT instance. The aliases below all pass no throwable: wtf and
        // logError go to e, and log, logEvent, logInfo and logMessage go to i.
        private fun of(owner: Any?): Logger = owner as? Logger ?: DEFAULT
        @JvmStatic fun d(owner: Any?, method: String, message: String) = of(owner).d(method, message)
        @JvmStatic fun debug(owner: Any?, method: String, message: String) = of(owner).d(method, message)
        @JvmStatic fun logd(owner: Any?, method: String, message: String) = of(owner).d(method, message)
        @JvmStatic fun i(owner: Any?, method: String, message: String) = of(owner).i(method, message)
        @JvmStatic fun log(owner: Any?, method: String, message: String) = of(owner).i(method, message)
        @JvmStatic fun logEvent(owner: Any?, method: String, message: String) = of(owner).i(method, message)
        @JvmStatic fun w(owner: Any?, method: String, message: String) = of(owner).w(method, message)
        @JvmStatic fun warn(owner: Any?, method: String, message: String) = of(owner).w(method, message)
        @JvmStatic fun e(owner: Any?, method: String, message: String) = of(owner).e(method, message)
        @JvmStatic fun logInfo(owner: Any?, method: String, message: String) = of(owner).i(method, message)
        @JvmStatic fun logError(owner: Any?, method: String, message: String) = of(owner).e(method, message)
        @JvmStatic fun wtf(owner: Any?, method: String, message: String) = of(owner).e(method, message)
        @JvmStatic fun logMessage(owner: Any?, method: String, message: String) = of(owner).i(method, message)
        @JvmStatic fun logWarning(owner: Any?, method: String, message: String) = of(owner).w(method, message)
    }
}
