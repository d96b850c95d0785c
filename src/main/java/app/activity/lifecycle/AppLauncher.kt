/*
 * Drives start-up for an abstract application base whose subclasses supply the navigator and
 * config store. onAppCreate reads the privacy flag from the config store, pushes it into
 * CacheMarker and the session manager, and installs an error callback that logs through AppLogger.
 * checkAndResetPrefs gives pendingUrl a value, then either reloads Router2 or clears a preferences
 * file, and finally initializes Router2. initProcess sets up WorkManager and the WebView directory
 * in every process, then runs main-process start-up: AppStarter, MMKV, Retrofit, the first-launch
 * time, activity tracking and reminders.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.utils.WorkTaskExecutor
import app.analytics.log.Tracker
import app.base.core.AbstractRecyclerFragment
import app.binding.mapper2.AppSessionManager
import app.codec2.decryptString
import app.cooldown.flag.ReminderScheduler
import app.core.common.ValueStore
import app.helpers.ProcessNameHelper
import app.info.AppInfo2
import app.intent.dispatch.FeatureFlags
import app.intent.dispatch.IntentHandler
import app.intent.dispatch.Navigator
import app.log.TagLogger
import app.logging2.AppLogger
import app.monitor.core.AppStarter
import app.monitor.core.CacheMarker
import app.monitor.core.RatePromptManager
import app.net.retrofit.RetrofitFactory
import app.router.core.service.bridge.CacheProvider
import app.router.core.service.bridge.ComponentLoader
import app.router.core.service.data.DataService
import app.router.web.Router2
import com.ginkgo.android.R
import com.tencent.mmkv.MMKV
import com.tk.pws.StringDecoder
import app.activity.lifecycle.ErrorCallback
import sdk.error.callback.ErrorDispatcher

/**
 * App 启动流程的基类，负责进程初始化、隐私检查及启动跳转。
 */
abstract class AppLauncher(application: Application) : AbstractRecyclerFragment(application), Navigator {

    /** 日志标签前缀 */
    open val tagPrefix: String = StringDecoder.decode(byteArrayOf(), 118)

    /**
     * Filled by checkAndResetPrefs and passed to AppStarter in initProcess, which uses whatever
     * value it holds at that moment.
     */
    open var pendingUrl: String = ""

    /** 隐私授权状态 */
    open var privacyAgreed = false

    /**
     * Read from AppStarter on every access; nothing is cached.
     */
    override val processSuffix: String
        get() = AppStarter.getChannel()

    override fun getRouteTable(): FeatureFlags = FeatureFlags.isEnabled()

    override fun onAppCreate() {
        super.onAppCreate()
        // The session manager takes CacheMarker.isCacheEnabled() after setPersistent, not this
        // field directly, so these steps must stay in this order.
        privacyAgreed = getConfigStore().isPrivacyAgreed()
        CacheMarker.setContextProvider { application }
        CacheMarker.setPersistent(privacyAgreed)
        AppSessionManager.getInstance().privacyAgreed = CacheMarker.isCacheEnabled()
        TagLogger.getInstance().prefix = tagPrefix
        AppLogger.setTag(StringDecoder.decode(byteArrayOf(), 0))

        // A null key falls back to decoded default text; the exception is handed to logThrowable
        // even when null.
        ErrorDispatcher.setCallback(object : ErrorCallback {
            override fun onError(key: String?, e: Exception?) {
                AppLogger.fatal(key ?: StringDecoder.decode(byteArrayOf(), 228))
                AppLogger.logThrowable(e, decryptString(byteArrayOf(), 175))
            }
        })
    }

    override fun checkPrivacyAndStart() {
        // 主进程：优先交由服务处理
        if (!ProcessNameHelper.isForeignProcess(application, ProcessNameHelper.getCurrentProcessName())) {
            // A non-null lookup result is cast to DataService, so a value of any other type throws
            // ClassCastException; a null result opens launchTarget, the same as a non-main
            // process.
            val manager = ValueStore.navigate<Any?>(decryptString(byteArrayOf(), 73))
            if (manager != null) {
                (manager as DataService).bindModel(this)
                setPendingRoute(null)
            } else {
                openRoute(launchTarget)
            }
        } else {
            // 非主进程，直接打开目标
            openRoute(launchTarget)
        }
        StringDecoder.decode(byteArrayOf(), 166)
        // The superclass step runs after the routing decision in every branch.
        super.checkPrivacyAndStart()
    }

    override fun checkAndResetPrefs() {
        val processName = ProcessNameHelper.getCurrentProcessName()

        // 非主进程直接返回
        if (ProcessNameHelper.isForeignProcess(application, processName)) {
            // Non-main processes skip everything here, including Router2.init.
            return
        }

        // Two fallbacks: the qr4 resource first, then a decoded constant if the resource is empty
        // too; the field is non-null, so only emptiness is tested.
        if (pendingUrl.isNullOrEmpty()) {
            pendingUrl = application.getString(R.string.qr4)

        }
        if (pendingUrl.isNullOrEmpty()) {
            pendingUrl = decryptString(byteArrayOf(), 144)
        }

        decryptString(byteArrayOf(), 157)
        // With the cache flag on, Router2 is reloaded; otherwise the user agent is compared with
        // pendingUrl.
        if (CacheMarker.isCacheEnabled()) {
            Router2.load()
            Router2.reset()
        } else {
            //获取User-Agent
            val userAgentString = AppStarter.getUserAgentSimple()
            // 两者不一致时清空本地存储
            if (userAgentString != pendingUrl) {
                AppLogger.infoMessage(
                        decryptString(byteArrayOf(), 137) + userAgentString +
                                StringDecoder.decode(byteArrayOf(), 175) + pendingUrl
                )
                // SharedPreferences.Editor applies clear() before the queued puts, whatever the
                // call order, so the file ends with only these two entries.
                application.getSharedPreferences(StringDecoder.decode(byteArrayOf(), 130), Context.MODE_PRIVATE)
                        .edit()
                        .putString(StringDecoder.decode(byteArrayOf(), 151), "")
                        .putInt(StringDecoder.decode(byteArrayOf(), 32), 0)
                        .clear()
                        .apply()
            }
        }

        StringDecoder.decode(byteArrayOf(), 79)
        // Reached in the main process from both branches above.
        Router2.init(application)
    }

    override fun getRouteInfo(): IntentHandler = IntentHandler.Stub()

    override fun registerBridge() {
        val navigator = getConfigStore()
        ComponentLoader.getInstance().initialize(navigator)
    }

    /** 初始化当前进程（主进程 / 子进程各走不同分支） */
    override fun initProcess(processSuffix: String, foreignProcess: Boolean) {
        // WorkManager.initialize throws if it is already initialized; any exception is swallowed
        // so start-up continues.
        try {
            WorkManager.initialize(
                    application,
                    Configuration.Builder()
                            .setTaskExecutor(WorkTaskExecutor())
                            .build()
            )
        } catch (_: Exception) {
            // 忽略初始化异常
        }

        // WebView 数据目录：后缀与包名不同时设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later the suffix must be set before any WebView is created in the
            // process; a suffix equal to the package name keeps the default directory.
            if (AppStarter.getPackageName() != processSuffix) {
                WebView.setDataDirectorySuffix(processSuffix)
            }
        }

        // Everything below runs only in the main process.
        if (foreignProcess) return

        // 2. 主进程初始化流程
        StringDecoder.decode(byteArrayOf(), 248)
        // A saved earlier launch selects the asynchronous start; a first launch starts
        // synchronously.
        if (RatePromptManager.INSTANCE.loadState().hasLaunchedBefore()) {
            AppStarter.startAsync(application, getNavigator(), pendingUrl)
        } else {
            AppStarter.start(application, getNavigator(), pendingUrl)
        }

        // MMKV 初始化
        if (MMKV.getRootDir().isNullOrEmpty()) {
            // MMKV is set up here before LaunchPrefs is first used below.
            MMKV.initialize(application)
            AppLogger.infoMessage(decryptString(byteArrayOf(), 16))
        } else {
            AppLogger.infoMessage(
                    StringDecoder.decode(
                            byteArrayOf(),
                            249
                    )
            )
        }
        RetrofitFactory.init(application)
        // Retrofit logging follows the cache flag.
        RetrofitFactory.loggingEnabled = CacheMarker.isCacheEnabled()

        // 主进程独有初始化
        if (!foreignProcess) {
            // 记录启动时间（首次）
            if (LaunchPrefs.instance.launchTime < 1000L) {
                // LaunchPrefs returns 0 for a missing key, so values below 1000 count as unset:
                // the first launch stores the current time and later launches keep it.
                LaunchPrefs.instance.launchTime = System.currentTimeMillis()
            }

            ValueStore.navigate<Any?>(decryptString(byteArrayOf(), 82))
            decryptString(byteArrayOf(), 87)
            AppStarter.startPeriodicReport()
        }

        // Only the main process reaches these lines because of the early return above.
        ActivityTracker.instance.register(application)
        ReminderScheduler.start()

        Tracker.getInstance().send(decryptString(byteArrayOf(), 110))
    }

    override fun attachBaseContext(base: Context?) {
        decryptString(byteArrayOf(), 32)
        super.attachBaseContext(base)
    }

    /**
     * Passed to AppStarter on both start paths.
     */
    abstract fun getNavigator(): AppInfo2

    /**
     * Source of the privacy flag in onAppCreate and of the ComponentLoader setup in
     * registerBridge.
     */
    abstract fun getConfigStore(): CacheProvider

    companion object {
        @JvmField
        val settingsKey: String = decryptString(byteArrayOf(), 230)
    }
}
