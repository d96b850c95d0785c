/*
 * Holds one app-wide session with privacy consent, device info and LiveData flags, and runs the
 * startup sequence in login. login runs its steps at most once, because it returns early after the
 * logged-in flag is set; it can be called directly, or by startWatching when the service state
 * turns true. The analytics hub built in initSdks reads deviceInfo each time a getter is called,
 * so updateUserInfo changes what it returns later. privacyAgreed and setTracker only take effect
 * on startup if they are set before login runs.
 */
package app.binding.mapper2

import androidx.lifecycle.MutableLiveData
import app.ads.request.config.AppReportController
import app.ads.request.config.slot.AnalyticsHub
import app.analytics.log.AnalyticsTracker
import app.analytics.log.Tracker
import app.binding.state.ServiceStateMonitor
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.common.util.SavePathHolder
import app.core.model.DeviceInfo
import app.info.device2.EmptyDeviceInfo
import app.log.Logger
import app.log.TagLogger
import app.log3.AppLogger
import app.timesync.UsageTimer
import com.tk.pws.StringDecoder

/**
 * 应用会话管理器，用于控制应用启动流程
 *
 * 设计思想：
 * 1. 采用单例模式，确保全局唯一的会话管理器实例
 * 2. 通过LiveData对外暴露登录状态
 */
class AppSessionManager private constructor() {

    companion object {
        @get:JvmName("instance")
        private val instance by lazy { AppSessionManager() }

        @JvmField
        val TAG: String = decryptString(byteArrayOf(), 22)

        /**
         * Java and Kotlin callers reach the single lazily created instance through this method.
         */
        @JvmStatic
        fun getInstance(): AppSessionManager = instance
    }


    /**
     * 隐私协议同意状态
     */
    var privacyAgreed: Boolean = false
        set(value) {
            // The setter only mirrors consent into TagLogger; the report controller and AppLogger
            // pick it up in initSdks or updateUserInfo.
            field = value
            // 协议状态变化时同步日志的启用状态
            TagLogger.getInstance().enabled = field
        }

    /**
     * 设备信息
     */
    var deviceInfo: DeviceInfo = EmptyDeviceInfo()

    /**
     * 登录状态
     */
    val _isLoggedInLiveData = MutableLiveData<Boolean>(false)
    /**
     * 加载状态
     */
    val _isLoadingLiveData = MutableLiveData<Boolean>(false)
    /**
     * 初始化SDK
     */
    private fun initSdks() {
        // 打印初始化日志
        Logger.logEvent(SavePathHolder, StringDecoder.decode(byteArrayOf(), 59), StringDecoder.decode(byteArrayOf(), 200))
        // 统计初始化数据
        AppReportController.getInstance().apply {
            setTitle(deviceInfo.osVersion)
            // Both enable flags copy privacyAgreed as it stands when login runs; a later change
            // needs updateUserInfo to be re-applied.
            enable = privacyAgreed
            AppLogger.getInstance().isEnabled = privacyAgreed
            // Each getter reads the current deviceInfo on every call. getAppKey and getAppId both
            // return appKey, getImei and getAndroidId both return deviceId, and the remaining
            // getters return empty strings.
            startSession(object : AnalyticsHub {
                override fun getNetworkType(): String = deviceInfo.networkType
                override fun getAppKey(): String = deviceInfo.appKey
                override fun getChannel(): String = deviceInfo.channel
                override fun getBrand(): String = deviceInfo.brand
                override fun getManufacturer(): String = deviceInfo.manufacturer
                override fun getModel(): String = ""
                override fun getOaid(): String = deviceInfo.oaid
                override fun getPackageName(): String = ""
                override fun getVersion(): String = deviceInfo.version
                override fun getScreenSize(): String = ""
                override fun getOsVersion(): String = ""
                override fun getSdkVersion(): String = ""
                override fun getTimezone(): String = deviceInfo.timezone
                override fun getCountry(): String = deviceInfo.country
                override fun getAppId(): String = deviceInfo.appKey
                override fun getIpAddress(): String = deviceInfo.ipAddress
                override fun getImei(): String = deviceInfo.deviceId
                override fun getAndroidId(): String = deviceInfo.deviceId
                override fun getCarrier(): String = ""
                override fun getLanguage(): String = deviceInfo.language
            })
        }
    }

    /**
     * 服务端配置（ServerConfig）的取值：会话管理器只持有设备信息，应用ID与Key取其 appKey，密钥与地址无处持有，为空
     */
    fun getAppId(): String = deviceInfo.appKey

    /**
     * The API key is the same appKey that getAppId returns.
     */
    fun getApiKey(): String = deviceInfo.appKey

    fun getApiSecret(): String = ""

    fun getEndpoint(): String = ""

    private var tracker: AnalyticsTracker? = null

    /** The tracker that the start's tracking step initialises. */
    fun setTracker(tracker: AnalyticsTracker) {
        // login calls init on this tracker, so it must be set before the first login; after that,
        // login returns early and never reaches it.
        this.tracker = tracker
    }

    /** Starts the app once the services' state turns on. */
    fun startWatching() {
        // Each call adds another observer that is never removed; repeated triggers are harmless
        // only because login returns early. A null or false state does nothing.
        ServiceStateMonitor.state.observeForever { on -> if (on == true) login() }
    }

    /**
     * 检查用户是否已登录
     * @return true表示用户已登录
     */
    fun isLoggedIn(): Boolean = _isLoggedInLiveData.value ?: false

    /**
     * 更新用户信息
     * @param newDeviceInfo 新的设备信息
     */
    fun updateUserInfo(newDeviceInfo: DeviceInfo) {
        // 更新用户信息时按隐私协议状态重新设置统计和日志的启用状态
        AppReportController.getInstance().enable = privacyAgreed
        // Flags are re-applied from privacyAgreed before the new device info replaces the old one;
        // setTitle is not called again with the new osVersion.
        AppLogger.getInstance().isEnabled = privacyAgreed
        this.deviceInfo = newDeviceInfo
    }

    /**
     * 设置调试模式
     * @param isDebug 是否开启调试模式
     */
    fun setDebugMode(isDebug: Boolean) {
        AppReportController.getInstance().setModeFromFlag(isDebug)
    }

    /**
     * 启动应用
     * 启动流程：
     * 1. 打印启动日志记录
     * 2. 启动计时任务
     * 3. 初始化屏幕适配
     * 4. 初始化第三方SDK
     * 5. 初始化数据埋点
     * 6. 设置登录状态
     */
    fun login() {
        // The flag is set only after every step below has run, so a call made during the sequence
        // would pass this check and run it again.
        if (isLoggedIn()) return
        // 打印启动日志
        Logger.logEvent(SavePathHolder, StringDecoder.decode(byteArrayOf(), 253), decryptString(byteArrayOf(), 226))
        // 启动计时
        UsageTimer.getInstance().start()
        // 初始化屏幕适配：屏幕适配初始化
        AdaptConfigurator.init()
        // 初始化SDK：第三方SDK初始化
        initSdks()
        // 初始化数据埋点：数据埋点SDK初始化
        Tracker.getInstance().init(AppContextHolder.getAppInstance())
        // The optional tracker is initialised after the global Tracker; if none was set, this step
        // is skipped.
        tracker?.init(AppContextHolder.getAppInstance())
        // 设置登录状态为true
        _isLoggedInLiveData.value = true
        // 打印启动完成日志
        Logger.logEvent(SavePathHolder, decryptString(byteArrayOf(), 133), decryptString(byteArrayOf(), 40))
    }
}
