/*
 * Holds one shared set of ad settings, listeners, interrupt handlers, a ServiceHolder store, the
 * current BackgroundTask config and an observable CacheManager state. configure logs the new
 * values and then overwrites the settings. setSessionStore records the config and reactivates
 * SessionController only when the config changed. postState picks the LiveData update call that
 * fits the calling thread. Registration methods return the manager so calls can be chained.
 * getInterruptHandlers hands out a copy of its list, while getAdListeners exposes the live
 * listener list.
 */
package ad.session

import ad.sdk.space.MapCache
import ad.sdk.space.ServiceHolder
import ads.mediation.config.model.BackgroundTask
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.request.config.slot.DownloadTask
import app.ads.request.config.slot.RequestBuilder
import app.cache.ui2.CacheManager
import app.codec2.decryptString
import app.device.AdLogger
import app.log3.Logger
import app.util.function.Outcome
import app.util.function.SingleConsumer
import app.util.function.ValueMapper
import com.tk.pws.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * 广告会话管理器：保存广告配置、监听器、中断处理器与状态。
 */
class AdSessionManager private constructor() {

    /**
     * These tags are decoded from byte arrays once, when the companion is initialised.
     */
    companion object {
        @JvmField
        val TAG_SESSION = StringDecoder.decode(byteArrayOf(), 242)
        @JvmField
        val TAG_EVENT = decryptString(byteArrayOf(), 101)
        @JvmField
        val TAG_LOG = StringDecoder.decode(byteArrayOf(), 78)
        @JvmField
        val TAG_ERROR = StringDecoder.decode(byteArrayOf(), 121)

        // 线程安全的懒加载单例
        private val sharedInstance by lazy { AdSessionManager() }

        /**
         * The constructor is private, so every caller gets the same instance, created on the first
         * call.
         */
        @JvmStatic
        fun getInstance(): AdSessionManager = sharedInstance

        // 兼容旧代码，实际不执行任何操作
        @Deprecated("use platformExtension", replaceWith = ReplaceWith("platformExtension.toponExtension"))
        @JvmStatic
        fun noOp() {}
    }

    // --- 状态变量 ---
    var adsEnabled = false
    var placementId = ""
    /**
     * Both defaults are decoded when the instance is built, and configure replaces them.
     */
    var adSource = decryptString(byteArrayOf(), 151)
    var adUnitId = StringDecoder.decode(byteArrayOf(), 130)
    /**
     * The default is 5000 ms until configure supplies another value.
     */
    var timeoutMillis = 5000L
    var autoStart: Boolean = true
    /**
     * 30_000 ms; nothing in this class reads or changes it.
     */
    var sessionTimeout: Long = 30_000

    /**
     * The list starts with one ErrorReporter, so it holds a listener even before anyone registers.
     */
    private val adListeners: MutableList<SingleConsumer<DownloadTask>> = mutableListOf( ErrorReporter() )

    // --- 中断处理器 ---
    private val interruptHandlers = mutableListOf<ValueMapper<RequestBuilder, Outcome>>()

    // --- 会话存储器 ---
    private val sessionStore = ServiceHolder()

    // --- 当前配置 ---
    private var currentConfig: BackgroundTask? = null

    // --- 状态可观察对象 ---
    private val stateData = MutableLiveData<CacheManager>()

    // --- 可定制的字符串转换器 ---
    var stringMapper: ValueMapper<String, String>? = null

    /**
     * A plain flag that this class never reads.
     */
    var adsLoading: Boolean = false

    /**
     * 配置广告会话参数。
     * @param enabled 是否启用广告
     * @param adUnitId 广告单元ID
     * @param adSource 广告源
     * @param timeoutMillis 超时时间
     */
    fun configure(enabled: Boolean, adUnitId: String, adSource: String, timeoutMillis: Long) {
        // Logs the incoming arguments before any field changes.
        Logger.log(
            AdLogger.instance,
            StringDecoder.decode(byteArrayOf(), 122),
            "${decryptString(byteArrayOf(), 62)}$enabled${StringDecoder.decode(byteArrayOf(), 141)}$adUnitId${StringDecoder.decode(byteArrayOf(), 62)}$adSource${decryptString(byteArrayOf(), 114)}$timeoutMillis"
        )
        this.timeoutMillis = timeoutMillis
        this.adUnitId = adUnitId
        this.adSource = adSource
        adsEnabled = enabled
    }

    /**
     * 设置当前配置；配置变化且会话控制器就绪时重新激活。
     */
    fun setSessionStore(config: BackgroundTask?) {
        // != uses equals and is evaluated before the overwrite. Passing the same config twice
        // therefore yields false on the second call, and null followed by null is also unchanged.
        val changed = currentConfig != config
        currentConfig = config
        val sessionController = SessionController.getInstance()
        // If the controller is not ready, the config is still stored, but nothing is activated.
        if (sessionController.isReady() && changed) {
            sessionController.setActive(true)
        }
    }

    /**
     * 发布状态，自动切换主/后台线程。
     */
    fun postState(state: CacheManager) {
        // setValue is only allowed on the main thread. Other threads use postValue, which delivers
        // later, so several quick posts may surface only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stateData.value = state
        } else {
            stateData.postValue(state)
        }
    }

    /**
     * 获取状态 LiveData。
     */
    fun getStateData(): LiveData<CacheManager> = stateData

    /**
     * 获取广告监听器列表。
     */
    fun getAdListeners(): List<SingleConsumer<DownloadTask>> = adListeners

    /**
     * 移除广告监听器。
     */
    fun removeAdListener(listener: SingleConsumer<DownloadTask>) {
        // Removes the first equal entry; a listener that is not in the list leaves it unchanged.
        adListeners.remove(listener)
    }

    /**
     * 移除中断处理器。
     */
    fun removeInterruptHandler(handler: ValueMapper<RequestBuilder, Outcome>) {
        interruptHandlers.remove(handler)
    }

    /**
     * 获取当前会话数据。
     */
    fun getSessionData(): MapCache = sessionStore.getCache()

    /**
     * 获取会话存储器。
     */
    fun getCurrentConfig(): ServiceHolder = sessionStore

    /**
     * 获取当前配置对象。
     */
    fun getCurrentConfigValue(): BackgroundTask? = currentConfig

    /**
     * 注册广告监听器。
     */
    fun addAdListener(listener: SingleConsumer<DownloadTask>): AdSessionManager {
        // Duplicates are not checked, so one listener added twice is stored twice.
        adListeners.add(listener)
        return this
    }

    /**
     * Alias for addAdListener.
     */
    fun register(listener: SingleConsumer<DownloadTask>) = addAdListener(listener)

    /**
     * Alias for addInterruptHandler.
     */
    fun addMapper(handler: ValueMapper<RequestBuilder, Outcome>) = addInterruptHandler(handler)

    /**
     * 注册中断处理器。
     */
    fun addInterruptHandler(handler: ValueMapper<RequestBuilder, Outcome>): AdSessionManager {
        interruptHandlers.add(handler)
        return this
    }

    /**
     * 注册中断处理器（谓词适配版）。
     */
    @Deprecated(message = "use addAdInterruptListener2")
    fun addBooleanInterruptHandler(handler: ValueMapper<RequestBuilder, Boolean>): AdSessionManager {
        // The stored entry is a new PredicateAdapter, so passing the original predicate to
        // removeInterruptHandler does not match it.
        interruptHandlers.add(PredicateAdapter(handler))
        return this
    }

    class PredicateAdapter(val predicate: ValueMapper<RequestBuilder, Boolean>) :
        ValueMapper<RequestBuilder, Outcome>
    {
        /**
         * A true result maps to SUCCESS and false maps to FAILURE.
         */
        override fun apply(value: RequestBuilder): Outcome {
            val b: Boolean = predicate.apply(value)
            return if (b) Outcome.SUCCESS else Outcome.FAILURE
        }
    }

    /**
     * 获取中断处理器列表。
     */
    fun getInterruptHandlers(): List<ValueMapper<RequestBuilder, Outcome>> = interruptHandlers.toList()

    /**
     * 注册中断处理器，默认路径 Outcome。
     */
    fun addHandler(handler: ValueMapper<RequestBuilder, Outcome>): AdSessionManager {
        // Same as addInterruptHandler.
        return addInterruptHandler(handler)
    }

    // 始终返回空字符串
    fun convert(value: String): String = ""
}
