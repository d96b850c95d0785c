/*
 * Sends named events with small string parameter maps to EventLogger, or only sets EventLogger's
 * title for simpler actions. Two methods call tryIncrementCount first. It reads and bumps a
 * per-day counter in DailyCounter and drops the event once that day's count reaches the limit.
 * Every event name, parameter key and log text comes from a decoding call rather than a literal.
 */
package app.tracking

import android.content.Context
import androidx.collection.ArrayMap
import app.codec2.decryptString
import app.crypto.util.SettingsStore
import app.log.log
import app.monitor.core.EventLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

/**
 * 事件跟踪器，用于管理应用内的各种事件跟踪和参数统计。
 * 包含事件触发和自定义参数的跟踪功能。
 *
 * 功能说明：
 * 1. 事件跟踪：支持记录启动、查看、点击等基础事件
 * 2. 每日限额：支持带每日次数限制的事件记录
 * 3. 参数统计：支持记录各种自定义参数
 */
object EventTracker {
    // 获取应用上下文
    private val context: Context
        get() = AppHolder.application

    @JvmField
    val defaultTag = StringDecoder.decode(byteArrayOf(), 26)

    /**
     * 空实现
     */
    fun onStart() {

    }

    /**
     * 空实现
     */
    fun onStop() {

    }

    /**
     * 空实现
     */
    fun onResume() {

    }

    /**
     * 应用启动时记录事件
     */
    fun trackLaunch() {
        val args = ArrayMap<String, String>()
        args[StringDecoder.decode(byteArrayOf(), 230)] = decryptString(byteArrayOf(), 105)

        EventLogger.track(decryptString(byteArrayOf(), 6), args)
    }

    /**
     * 记录页面浏览事件
     */
    fun trackPageView() {
        // Unlike the methods that call EventLogger.track, this one sends no parameter map and only
        // sets a title on EventLogger.
        EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 159))
    }

    /**
     * 记录点击事件
     */
    fun trackClick() {
        EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 173))
    }

    /**
     * 记录分享事件
     */
    fun trackShare() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 91))
    }

    /**
     * 记录关闭事件
     */
    fun trackDismiss() {
        EventLogger.setTitle(StringDecoder.decode(byteArrayOf(), 0))
    }

    /**
     * 记录刷新事件
     */
    fun trackRefresh() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 18))
    }

    /**
     * 记录关闭事件
     */
    fun trackClose() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 239))
    }

    /**
     * 记录切换事件
     */
    fun trackSwitch() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 155))
    }

    /**
     * 记录开启事件
     */
    fun trackOpen() {
        val args = ArrayMap<String, String>()
        args[StringDecoder.decode(byteArrayOf(), 239)] = StringDecoder.decode(byteArrayOf(), 238)
        EventLogger.track(StringDecoder.decode(byteArrayOf(), 78), args)
    }

    /**
     * 记录报错事件
     */
    fun trackError() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 212))
    }

    /**
     * 记录详情浏览事件
     */
    fun trackDetailView() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 184))
    }

    /**
     * 记录购买事件
     */
    fun trackPurchase() {
        val args = ArrayMap<String, String>()
        args[StringDecoder.decode(byteArrayOf(), 89)] = decryptString(byteArrayOf(), 158)
        EventLogger.track(StringDecoder.decode(byteArrayOf(), 74), args)
    }

    /**
     * 记录带有每日次数限制的事件
     * @param key 事件的键
     * @param value 事件的值
     */
    fun trackLimitedEvent(key: String, value: String) {
        val eventName = decryptString(byteArrayOf(), 61)
        // 每日限量控制逻辑
        if (!tryIncrementCount(eventName)) return
        val eventParams = ArrayMap<String, String>()
        eventParams[StringDecoder.decode(byteArrayOf(), 88)] = key
        eventParams[StringDecoder.decode(byteArrayOf(), 221)] = value
        EventLogger.track(eventName, eventParams)
    }

    /**
     * 记录计数事件（同样受每日次数限制）
     * @param key 事件的键
     * @param value 事件的值
     */
    fun trackCountedEvent(key: String, value: String) {
        val eventName = decryptString(byteArrayOf(), 175)
        // 每日限量控制逻辑
        if (!tryIncrementCount(eventName)) return
        val eventParams = ArrayMap<String, String>()
        eventParams[StringDecoder.decode(byteArrayOf(), 253)] = key
        eventParams[StringDecoder.decode(byteArrayOf(), 8)] = value
        EventLogger.track(eventName, eventParams)
    }
    /**
     * 当日次数未达上限时加一并返回 true，否则返回 false
     * @param key 事件的键
     */
    fun tryIncrementCount(key: String): Boolean {
        // The count is read, logged, and incremented only when it is below the limit; with
        // MAX_DAILY_COUNT 10, the calls that see counts 0 through 9 return true, and the eleventh
        // call on the same day sees 10 and returns false.
        val count = DailyCounter.getCount(key)
        SettingsStore.log(decryptString(byteArrayOf(), 200),
            StringDecoder.decode(byteArrayOf(), 28) + key + decryptString(byteArrayOf(), 25) + count)
        if (DailyCounter.isBelowLimit(count)) {
            // Saving rewrites the entry with today's string, which also replaces a value left from
            // an earlier day.
            DailyCounter.saveCount(key, count + 1)
            return true
        }
        return false
    }

    /**
     * 记录数值事件
     * @param query 事件的值
     */
    fun trackValue(query: String) {
        val eventParams = ArrayMap<String, String>()
        // Unlike trackLimitedEvent and trackCountedEvent, this method checks no daily counter, so
        // every call is sent.
        eventParams[decryptString(byteArrayOf(), 158)] = query
        EventLogger.track(decryptString(byteArrayOf(), 126), eventParams)
        eventParams.clear()
    }

    /**
     * 空实现，参数未被使用
     * @param params 参数名称的基础字符串
     * @param paramValue 参数值
     */
    @Suppress("UNUSED_PARAMETER")
    fun checkParams(params: String, paramValue: String) {

    }
}
