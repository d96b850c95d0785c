/*
 * Merges shared common parameters with per-event parameters, logs the result, and forwards it with
 * a numeric type to an EventTracker loaded at runtime; trackNormal and trackUrgent fix that type
 * at 1 or 2.
 */
package app.analytics2

import app.provider.ClassLoaderHelper
import app.context2.AppLogger
import app.codec2.decryptString
import com.tk.pws.StringDecoder

// 事件分发
object Analytics {
    /** Java and Kotlin callers reach the dispatcher as `Analytics.instance`. */
    @JvmField
    val instance: Analytics = this

    /**
     * Resolved once, on first use; if loading yields null, events are only logged.
     */
    val tracker: EventTracker? by lazy {
        return@lazy ClassLoaderHelper.load(EventTracker::class.java)
    }
    // 公共参数
    @JvmField
    var commonParams: HashMap<String, Any?> = HashMap()
    /**
     * 埋点上报，附带事件类型
     */
    fun trackEvent(eventName: String, type: Int, params: Map<String, Any?>) {
        val fullParams = HashMap<String, Any?>()
        fullParams.putAll(commonParams)
        // Per-event values override common ones that share a key.
        fullParams.putAll(params)
        // 调试输出
        AppLogger.logTagged(
            StringDecoder.decode(byteArrayOf(), 138),
            StringDecoder.decode(byteArrayOf(), 118) + eventName + decryptString(byteArrayOf(), 25) + fullParams
        )
        // 分发给实际上报实现
        tracker?.track(eventName, type, fullParams)
    }
    // 类型 1
    fun trackNormal(eventName: String, params: Map<String, Any?>) {
        trackEvent(eventName, 1, params)
    }
    // 类型 2
    fun trackUrgent(eventName: String, params: Map<String, Any?>) {
        trackEvent(eventName, 2, params)
    }
}
