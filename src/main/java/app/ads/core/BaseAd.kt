/*
 * Base ad class that tracks one ad slot's lifecycle, timings and status, and passes each event
 * upward. showAd stores the parent AdController, marks the ad detached, then hands the configured
 * code to the subclass's requestLoad. loadAd stores the AdEventListener callback and, if isReady
 * holds, hands off to requestShow. Subclasses report back through reportLoaded, reportError and
 * the onAd* methods; each sets status (which fires onStateChanged), stamps a stats field and
 * forwards to listener or callback. applyConfig later flattens adInfo, stats and the put() extras
 * into an event bundle, and destroy drops both references.
 */
package app.ads.core

import androidx.collection.ArrayMap
import ad.session.SessionController
import app.ad.listener.AdController
import app.ad.listener.AdEventListener
import app.ad.listener.AdHandle
import app.device.LogChannel
import app.ads.request.config.slot.EventRecord
import app.ads.request.config.slot.EventType
import app.ads.request.config.slot.RequestBuilder
import app.ads.request.config.ui.AdUiContainer
import app.request.core.AppInitializer
import app.util.function.ValueMap
import com.tk.pws.StringDecoder as DecryptKt
import app.log.core.d
import app.log.core.i
import com.tk.pws.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告控制器基类
 * 统一封装所有广告的生命周期和事件回调
 * 子类只需要实现具体的加载和展示逻辑
 */
public abstract class BaseAd(public open val adInfo: EventRecord) : AdHandle, AdController, AdEventListener {

    public companion object {
        @JvmField
        public val logTag: String = StringDecoder.decodeString(byteArrayOf(), 245)

        /**
         * 空操作实现
         */
        @JvmStatic
        public fun noop() {
        }
    }

    /**
     * 回调控制器，用于分发生命周期事件
     */
    private var callback: AdEventListener? = null

    /**
     * 上一层级的监听器
     */
    private var listener: AdController? = null

    /**
     * 是否正在显示中
     */
    private val displayed = AtomicBoolean(false)

    /**
     * 是否预加载完成
     */
    public open var preloaded: Boolean = false

    /**
     * 是否正在加载中
     */
    private val loading = AtomicBoolean(false)

    /**
     * 索引位置，为 0 时上报使用状态码
     */
    public var index: Int = 0

    /**
     * 时间戳
     */
    public var loadTime: Long = 0L

    /**
     * 外部通过key-value方式传递自定义参数
     * 会被合并到事件上报的额外参数中
     */
    private val extras: MutableMap<String, Any> = ArrayMap()

    /**
     * 额外的自定义参数
     */
    private val customParams: MutableMap<String, Any> = ArrayMap()

    /**
     * 统计数据和时间记录
     */
    public val stats: TimingRecord = TimingRecord()

    /**
     * 广告实例ID
     */
    @get:JvmName("aidValue")
    public var aid: String = ""
    /**
     * The getter of aid is renamed on the JVM so that it does not clash with this explicit getAid
     * override, which returns the same backing value.
     */
    override fun getAid(): String = aid

    /**
     * 广告当前状态，变化时回调 onStateChanged
     */
    public var status: EventType = EventType.IDLE
        set(value) {
            // The field is assigned before onStateChanged runs, so an override that reads status
            // sees the new value; the hook fires on every assignment, even when the value is
            // unchanged.
            field = value
            onStateChanged(value)
        }

    /**
     * 广告当前状态
     */
    override fun getState(): EventType = status

    /**
     * 奖励回调后是否延迟再次回调加载完成
     */
    public open val enabled: Boolean = true

    /**
     * 获取显示状态
     * @return 是否正在显示
     */
    public fun isDisplayed(): Boolean = displayed.get()

    /**
     * 获取加载状态
     * @return 是否正在加载
     */
    public val isLoading: Boolean get() = loading.get()

    /**
     * 状态变化回调
     * 子类可以重写此方法来响应状态变化
     * @param newStatus 新状态
     */
    public open fun onStateChanged(newStatus: EventType) {
        // 默认空实现，子类可以重写
    }

    /**
     * 获取广告标签
     * @return 广告标签
     */
    public override fun getKey(): String = adInfo.label

    /**
     * 获取权重（百分比）
     * @return 权重值
     */
    public override fun getTimeout(): Int = adInfo.weight

    /**
     * 判断广告是否可用
     * @param priority
     * @param retry
     * @return true表示可用，false表示不可用
     */
    abstract override fun isAllowed(priority: Int, retry: Int, adKey: String): Boolean

    /**
     * 获取广告原始类型
     * @return 广告类型字符串
     */
    override fun getRawType(): String = adInfo.type

    /**
     * getFormat uses this value as its base when it is positive.
     */
    fun getPriority(): Int = getMediaType()

    /**
     * 获取广告代码
     */
    override fun getCode(): String = adInfo.code

    /**
     * 判断广告是否启用
     */
    val isEnabled: Boolean get() = adInfo.isEnabled

    abstract override fun isRestricted(format: Int): Boolean

    /**
     * 获取广告来源
     * 子类可以重写此方法来自定义广告来源
     * @return 广告来源名称字符串
     */
    override fun getSource(): String =
        DecryptKt.decryptString(byteArrayOf(), 52)

    /**
     * 加载广告
     * 子类只需要实现这个方法，其他方法由基类封装
     * @param adKey 广告代码
     * @param details 额外参数
     * @return true表示开始加载，false表示加载失败
     */
    public abstract fun requestLoad(adKey: String, details: ValueMap?): Boolean

    /**
     * 请求加载广告
     * 广告代码为空时上报错误
     * @param details 额外参数
     * @param listener 父级监听器
     * @return true表示开始加载，false表示加载失败
     */
    override fun showAd(details: ValueMap?, listener: AdController): Boolean {
        // The listener must be stored before detach(), because detach forwards to it; otherwise
        // the parent would miss the detach event.
        this.listener = listener
        detach()
        // code resolves to adInfo.code. An empty code goes through reportError with -1, which sets
        // FAILED and notifies the listener, and requestLoad is not called.
        val adKey = code
        if (adKey.isEmpty()) {
            reportError(-1, StringDecoder.decodeString(byteArrayOf(), 190) + adKey + DecryptKt.decryptString(byteArrayOf(), 81))
            return false
        }
        return requestLoad(adKey, details)

    }

    /**
     * 展示广告
     * 未预加载时先回调展示事件，未就绪时上报错误
     */
    public override fun loadAd(
        request: RequestBuilder,
        details: ValueMap?,
        listener: AdUiContainer,
        parentCallback: AdEventListener
    ): Boolean {
        // Stored first so that the onAdShow2 and onAdError calls below reach the parent.
        callback = parentCallback
        // When the ad was not preloaded, SHOWN and readTime are recorded before readiness is
        // checked, so a later failure at isReady moves status on to ERROR.
        if (!preloaded) {
            onAdShow2()
        } else {
            LogChannel.AD.i(DecryptKt.decryptString(byteArrayOf(), 183), StringDecoder.decodeString(byteArrayOf(), 135))
        }
        // Returns requestShow's result when ready; otherwise it reports -1 through onAdError and
        // returns false.
        if (isReady()) {

            return requestShow(request, details, listener)
        } else {

            onAdError(-1, DecryptKt.decryptString(byteArrayOf(), 146))
        }

        return false
    }

    /**
     * 判断广告是否已准备就绪
     * 子类需要实现此方法来定义具体的就绪条件
     * @return true表示已准备好，可以展示，false表示未准备好
     */
    abstract override fun isReady(): Boolean

    /**
     * 以错误码 -1 上报错误
     * @param message 错误信息
     */
    public fun reportError(message: String) {
        reportError(-1, message)
    }

    /**
     * 错误上报
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    override fun reportError(errorCode: Int, errorMsg: String) {
        // Load failures reuse stats fields: fetchStart takes the failure time, retryCount holds
        // the error code and url holds the message. The status is FAILED here, unlike ERROR from
        // onAdError on the show path. The listener is null before showAd and after destroy.
        stats.fetchStart = stats.currentTime()
        stats.retryCount = errorCode
        stats.url = errorMsg
        status = EventType.FAILED
        listener?.reportError(errorCode, errorMsg)
    }

    /**
     * 添加自定义参数，通过 getExtras() 返回
     * @param key 参数名
     * @param value 参数值
     */
    public fun putCustomParam(key: String, value: Any) {
        // Unlike extras, this map is written without a lock.
        customParams[key] = value
    }

    /**
     * 添加上报参数，会被合并到事件上报参数中
     * @param key 参数名
     * @param value 参数值
     */
    override fun put(key: String, value: Any) {
        // Both put and the merge in applyConfig lock extras, so a merge never sees an entry
        // half-written.
        synchronized(extras) {
            extras[key] = value
        }
    }

    /**
     * 由子类调用，用于展示成功上报
     */
    public fun reportLoaded() {
        // Reports success by attaching this instance as its own handle.
        attach(this)
    }

    /**
     * 广告展示失败回调
     * 处理广告展示过程中的失败情况
     * @param errorCode 错误代码
     * @param errorMsg 错误消息
     */
    override fun onAdError(errorCode: Int, errorMsg: String) {
        // Show errors land in stats.priority and stats.tag, separate from the fields that
        // reportError fills.
        status = EventType.ERROR
        stats.priority = errorCode
        stats.tag = errorMsg
        callback?.onAdError(errorCode, errorMsg)
    }

    /**
     * 由子类调用，用于展示开始上报
     */
    override fun attach(adHandle: AdHandle) {
        // fetchStart stamped here is what isExpired measures from. Nothing in this class clears
        // displayed again.
        stats.fetchStart = stats.currentTime()
        status = EventType.ATTACHED
        displayed.set(true)
        listener?.attach(adHandle)
    }

    /**
     * 记录渲染时间并输出日志
     */
    override fun render() {
        // applyConfig checks connectTime > 0 to decide whether to report connectLatency.
        this.stats.connectTime = stats.currentTime()
        LogChannel.AD.i(DecryptKt.decryptString(byteArrayOf(), 115), StringDecoder.decodeString(byteArrayOf(), 121) + this + "]")
    }

    /**
     * 获取参数对
     * @return (fallback, value)
     */
    override fun getDimensions(): Pair<String, String> {
        return Pair(adInfo.fallback, adInfo.value)
    }

    /**
     * 记录开始时间并通知父级监听器
     */
    override fun detach() {
        // Uses System.currentTimeMillis directly rather than stats.currentTime().
        stats.baseTime = System.currentTimeMillis()
        status = EventType.DETACHED
        listener?.detach()
    }

    /**
     * 通用销毁方法
     * 释放资源并清理回调引用
     */
    override fun destroy() {
        // Logs only when the session is flagged. release runs before the references are cleared,
        // so a subclass can still notify through them.
        if (SessionController.getInstance().isFlagged()) {
            LogChannel.AD.i(DecryptKt.decryptString(byteArrayOf(), 162), StringDecoder.decodeString(byteArrayOf(), 176) + this + "]")
        }
        release()

        // After this, forwarded events and errors reach no one; only status and stats keep
        // changing.
        listener = null
        callback = null
    }

    /**
     * 释放广告资源
     * 子类可以重写此方法来清理资源
     */
    public open fun release() {
        // 默认空实现
    }

    /**
     * 获取扩展参数
     * 返回通过 putCustomParam 传递的自定义参数
     * @return 自定义参数Map
     */
    override fun getExtras(): Map<String, Any> = customParams

    /**
     * 获取重试次数
     * @return 重试次数
     */
    override fun getRetryCount(): Int = adInfo.timestamp.toInt()

    /**
     * 按权重计算的优先级
     * 优先级不大于0时使用重试次数
     * @return 计算后的值
     */
    override fun getFormat(): Int {
        // Example: priority 0, retryCount 5, weight 80 gives base 5, so 5*80/100 = 4. Priority 3
        // with weight 50 truncates to 1. Weight 100, or a base of 0 or less, returns base
        // unchanged.
        val base = getPriority().takeIf { it > 0 } ?: retryCount
        val weight = timeout
        return if (base > 0 && weight != 100) base * weight / 100 else base
    }

    /**
     * 注入扩展参数
     * 将广告相关信息添加到事件参数中
     * @param eventBundle 事件参数Map
     * @return 是否成功注入
     */
    override fun applyConfig(eventBundle: MutableMap<String, Any>): Boolean {
        // fetchLength and readWait are only written when positive, so an absent key means no
        // measurement.
        if (stats.fetchLength > 0) eventBundle[StringDecoder.decodeString(byteArrayOf(), 191)] = stats.fetchLength.toString()
        val readWait = stats.readWait
        if (readWait > 0) eventBundle[StringDecoder.decodeString(byteArrayOf(), 89)] = readWait.toString()

        eventBundle[StringDecoder.decodeString(byteArrayOf(), 194)] = adInfo.type
        eventBundle[StringDecoder.decodeString(byteArrayOf(), 105)] = getFormat().toString()
        eventBundle[StringDecoder.decodeString(byteArrayOf(), 21)] = adInfo.value
        eventBundle[DecryptKt.decryptString(byteArrayOf(), 95)] = adInfo.type
        eventBundle[DecryptKt.decryptString(byteArrayOf(), 180)] = adInfo.description
        eventBundle[DecryptKt.decryptString(byteArrayOf(), 228)] = adInfo.code
        // A zero index sends the status code instead of the index.
        eventBundle[StringDecoder.decodeString(byteArrayOf(), 48)] = if (this.index == 0) this.status.code.toString() else this.index.toString()
        eventBundle[StringDecoder.decodeString(byteArrayOf(), 232)] = adInfo.source
        eventBundle[DecryptKt.decryptString(byteArrayOf(), 68)] = aid

        // Bidding fields are added only when adInfo has a parent. The key that earlier received
        // adInfo.type is overwritten here with getFormat() as an Int.
        adInfo.parent?.let {biddingInfo->
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 107)] = biddingInfo.spaceName
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 80)] = biddingInfo.spaceId
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 167)] = biddingInfo.adType
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 165)] = biddingInfo.typeIdentity
            eventBundle[StringDecoder.decodeString(byteArrayOf(), 135)] = biddingInfo.moduleName
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 212)] = aid
            eventBundle[StringDecoder.decodeString(byteArrayOf(), 199)] = biddingInfo.requestId
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 122)] = adInfo.code
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 227)] = adInfo.label
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 95)] = getFormat()
            eventBundle[StringDecoder.decodeString(byteArrayOf(), 190)] = biddingInfo.debugFillType

            // With no typeInfo, a fixed default string and rank -1 are sent.
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 96)] = adInfo.typeInfo?.typeCache ?: StringDecoder.decodeString(byteArrayOf(), 123)
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 208)] = adInfo.typeInfo?.rank ?: -1
        }

        // The two branches write different keys: the latency when a render was recorded, otherwise
        // 0 under the other key.
        if (stats.connectTime > 0) eventBundle[StringDecoder.decodeString(byteArrayOf(), 22)] = stats.connectLatency else eventBundle[StringDecoder.decodeString(byteArrayOf(), 160)] = 0

        // Only one customParams entry is copied into the bundle, as a string, and only when
        // present.
        getExtras().takeIf { it.isNotEmpty() }?.get(StringDecoder.decodeString(byteArrayOf(), 1))?.let {
            eventBundle[DecryptKt.decryptString(byteArrayOf(), 136)] = it.toString()
        }

        // 将外部通过 put(key, value) 传递的自定义参数合并进去
        if (extras.isNotEmpty()) {

            // putAll runs first, and the copyParam lines then add second names for selected
            // extras, overwriting any bundle key with that name. One source key is copied to two
            // targets.
            synchronized(extras) {
                eventBundle.putAll(extras)

                eventBundle.copyParam(extras, DecryptKt.decryptString(byteArrayOf(), 79), DecryptKt.decryptString(byteArrayOf(), 178))
                eventBundle.copyParam(extras, StringDecoder.decodeString(byteArrayOf(), 199), DecryptKt.decryptString(byteArrayOf(), 149))
                eventBundle.copyParam(extras, DecryptKt.decryptString(byteArrayOf(), 79), DecryptKt.decryptString(byteArrayOf(), 242))
                eventBundle.copyParam(extras, StringDecoder.decodeString(byteArrayOf(), 207), DecryptKt.decryptString(byteArrayOf(), 105))
                eventBundle.copyParam(extras, DecryptKt.decryptString(byteArrayOf(), 203), StringDecoder.decodeString(byteArrayOf(), 170))
            }

        }

        // The result is true on every path.
        return true
    }

    /**
     * 将 source 中 fromKey 对应的非空值复制到 toKey
     */
    private fun MutableMap<String, Any>.copyParam(source: Map<String, *>, fromKey: String, toKey: String) {
        // A missing or null source value leaves the target key untouched.
        source[fromKey]?.let { this[toKey] = it }
    }

    /**
     * 展示广告动作
     * 子类需要实现此方法来执行具体的广告展示逻辑
     * @param request 展示请求
     * @param details 额外参数
     * @param listener 展示广告的容器
     */
    public abstract fun requestShow(request: RequestBuilder, details: ValueMap?, listener: AdUiContainer): Boolean

    /**
     * 广告展示成功回调
     * 处理广告展示成功的情况
     */
    override fun onAdShow2() {
        // readTime marks the show moment for the stats.
        status = EventType.SHOWN
        stats.readTime = stats.currentTime()
        callback?.onAdShow2()
    }

    /**
     * 广告点击回调
     * 处理广告被点击的情况
     */
    override fun onAdClick() {
        status = EventType.CLICKED
        // cacheTime records the click time.
        stats.cacheTime = stats.currentTime()
        callback?.onAdClick()
    }

    /**
     * 广告关闭回调
     * 处理广告被关闭的情况
     */
    override fun onAdClose() {
        status = EventType.CLOSED
        // responseEnd records the close time.
        stats.responseEnd = stats.currentTime()
        callback?.onAdClose()
    }

    /**
     * 广告跳过回调
     * 处理广告被跳过的情况
     */
    override fun onAdSkip2() {
        // Skips change status only; no timing is stamped.
        status = EventType.SKIPPED
        callback?.onAdSkip2()
    }

    /**
     * 广告加载完毕回调
     */
    override fun onAdLoaded2() {
        LogChannel.AD.d(StringDecoder.decodeString(byteArrayOf(), 247), StringDecoder.decodeString(byteArrayOf(), 219))
        // Also reached from the delayed call in onAdReward, so status can return to LOADED after a
        // reward.
        status = EventType.LOADED
        callback?.onAdLoaded2()
    }

    /**
     * 用户奖励广告回调
     */
    override fun onAdReward() {
        LogChannel.AD.d(StringDecoder.decodeString(byteArrayOf(), 214), DecryptKt.decryptString(byteArrayOf(), 105))
        status = EventType.REWARDED
        // dispatchTime records the reward moment before the parent is told.
        stats.dispatchTime = stats.currentTime()
        callback?.onAdReward()
        LogChannel.AD.d(StringDecoder.decodeString(byteArrayOf(), 219), DecryptKt.decryptString(byteArrayOf(), 42) + enabled)
        // When enabled, a coroutine waits 300 ms and then calls onAdLoaded2, so the parent gets a
        // loaded event after the reward. destroy does not cancel it; if destroy runs first, only
        // the status changes.
        if (enabled) {
            AppInitializer.scope.launch {
                // 延迟 300ms 后再次回调加载完成
                delay(300)
                onAdLoaded2()
            }
        }
    }

    /**
     * 设置统计时间
     * @param time 时间戳
     */
    /** A loaded ad goes stale half an hour after it was attached. */
    override fun isExpired(): Boolean =
        status == EventType.ATTACHED && stats.fetchStart > 0 && stats.currentTime() - stats.fetchStart > 30 * 60_000L

    /**
     * True from loadAd until destroy, whether or not the ad was actually displayed.
     */
    public fun isShowing(): Boolean = callback != null

    public fun setStatsTime(time: Long) {
        // Only stores the value in stats.lastTime.
        stats.lastTime = time
    }

    /**
     * 记录完成时间
     */
    override fun pauseAd() {
        // Stamps completeTime; no status change or forwarding happens.
        stats.completeTime = stats.currentTime()
    }

    /**
     * The output has three forms: without aid, a short bracketed summary; with aid and a weight
     * other than 100, the weight and getFormat are appended; with aid and weight 100, they are
     * left out.
     */
    override fun toString(): String {
        val keyStr = key
        return if (aid.isNotEmpty()) {
            val formatString = if (timeout != 100){
                DecryptKt.decryptString(byteArrayOf(), 167) +aid +
                    DecryptKt.decryptString(byteArrayOf(), 116) +adInfo.fallback + DecryptKt.decryptString(byteArrayOf(), 196) +adInfo.type+ StringDecoder.decodeString(byteArrayOf(), 80) +keyStr +
                    DecryptKt.decryptString(byteArrayOf(), 132) +
                    adInfo.code + DecryptKt.decryptString(byteArrayOf(), 80) +isEnabled + DecryptKt.decryptString(byteArrayOf(), 123) +
                    getPriority() + StringDecoder.decodeString(byteArrayOf(), 33) + retryCount +
                    DecryptKt.decryptString(byteArrayOf(), 112) +
                    timeout + ":" + getFormat() + DecryptKt.decryptString(byteArrayOf(), 182)
            }else {
                StringDecoder.decodeString(byteArrayOf(), 131) +aid +
                StringDecoder.decodeString(byteArrayOf(), 250) +adInfo.fallback + StringDecoder.decodeString(byteArrayOf(), 23) +adInfo.type+ StringDecoder.decodeString(byteArrayOf(), 88) +keyStr +
                StringDecoder.decodeString(byteArrayOf(), 236) +
                 adInfo.code + DecryptKt.decryptString(byteArrayOf(), 249) + isEnabled + DecryptKt.decryptString(byteArrayOf(), 18) +
                getPriority() + DecryptKt.decryptString(byteArrayOf(), 108) + retryCount +
                    "]"
            }
            formatString
        } else {
           // Short form used before an aid has been assigned.
           val formatString = "[" + keyStr + StringDecoder.decodeString(byteArrayOf(), 142) + adInfo.code + StringDecoder.decodeString(byteArrayOf(), 56) + isEnabled +
                    StringDecoder.decodeString(byteArrayOf(), 116) + getPriority() + StringDecoder.decodeString(byteArrayOf(), 136)  + retryCount + "]"
            formatString
        }
    }
}
