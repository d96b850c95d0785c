/*
 * Holds one-time startup and shared app state. start runs a fixed setup sequence under a lock. It
 * installs the given AppInfo2, initializes logging and modules, registers the ActivityTracker for
 * lifecycle callbacks, syncs the stored report time and key, and posts true to readyLiveData.
 * startAsync only installs the AppInfo2, registers callbacks and queues a Runnable, which
 * runPendingTask later runs through the same start path. Most getters forward to the current
 * appInfo, so they reflect whichever AppInfo2 was installed last. ActivityTracker keeps atomic
 * counters that back the foreground and resumed-count queries.
 */
package app.monitor.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.manager.AdTask
import app.ads.manager.work.AdRefreshWorker
import app.cooldown.limit.QuotaCooldown
import com.tk.pws.StringCipher
import app.common.ui.BaseActivity
import app.common.util.AppContextHolder
import app.daily.reset.WorkScheduler
import app.data.fetch.DeviceInfo
import app.data.source.ConnectionRepository
import app.event.BooleanCallback
import app.info.AppInfo2
import app.info.AppInfoHolder
import app.logging2.AppLogger
import app.logging2.setup.LogSetup
import app.monitor.core.env.EnvironmentProvider
import app.monitor.core.flags.FeatureFlags
import app.monitor.core.lifecycle.LaunchMonitor
import app.monitor.core.reflect.ReflectUtils
import app.monitor.core.state.ForegroundState
import app.monitor.core.stats.BackgroundReporter
import app.monitor.core.stats.LaunchStats
import app.monitor.meta.ActivityMeta
import app.refresh.daily.DailyRefreshGate
import app.router.account.AccountManager
import app.core.common.EventReporter
import app.monitor.core.EventLogger
import app.router.core.service.impl.ServiceFactory
import app.sdk.facade.impl.DefaultSdkInfo
import app.core.common.ValueStore
import app.signing.delegate.ReleasableDelegate
import app.status.StatusHolder
import app.db.CacheStore
import app.db.PreferenceStore
import app.storage.cache.StoreResult
import com.qq.e.base.IInApp
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.ad.util.time.TimeSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

object AppStarter {

    @Volatile
    private var started = false

    /**
     * Written by startAsync and cleared at the top of every start call, including calls that
     * return early because started is already true; runPendingTask reads it without locking.
     */
    private var pendingTask: Runnable? = null

    /**
     * Starts as a DefaultSdkInfo, so getters called before start or startAsync read that default;
     * both entry points replace it.
     */
    private var appInfo: AppInfo2 = DefaultSdkInfo()

    @JvmField
    val tag: String = StringDecoder.decode(byteArrayOf(), 139)

    @JvmField
    val instance: AppStarter = this

    private val lazyRefreshGate by lazy {
        DailyRefreshGate
    }

    // 懒加载 ActivityTracker
    private val lazyActivityTracker by lazy { ActivityTracker() }

    /**
     * Receives add/remove calls from outside; setAdVisible pushes visibility changes into it
     * together with the tracker's current activity.
     */
    private val listeners = VisibilityListeners()

    /**
     * Starts false and is flipped to true only at the end of start; postValue means observers may
     * see the change later on the main thread.
     */
    private val readyLiveData = MutableLiveData<Boolean>(false)

    /**
     * Evaluated once, on first access, from whatever appInfo is current then; a read before start
     * caches the default instance's name for the rest of the process, and lazyAppVersion behaves
     * the same way.
     */
    private val lazyAppName by lazy { appInfo.getAppName() }

    private val lazyAppVersion by lazy { appInfo.getAppVersion() }

    /**
     * -1 means not yet computed; after the first getDebugFlag call it holds 1 or 0, and later
     * channel changes are not picked up.
     */
    private var cachedDebugFlag = -1

    fun getAppKey(): String {
        return appInfo.getAppKey()
    }

    fun getAppId(): String {
        return appInfo.getAppId()
    }

    // 渠道名以指定后缀结尾时缓存为1，否则为0
    private fun getDebugFlag(): Int {
        // If first called before start, the cached result comes from the default appInfo's
        // channel.
        if (cachedDebugFlag == -1) {
            cachedDebugFlag = if (getChannel().endsWith(StringDecoder.decode(byteArrayOf(), 11), ignoreCase = true)) {
                1
            } else {
                0
            }
        }
        return cachedDebugFlag
    }

    fun isDebugMode(): Boolean {
        return getDebugFlag() == 1
    }

    fun isReady(): Boolean {
        // Reads the LiveData from getReadyState, which is appInfo.observeLogin, not readyLiveData;
        // a null value counts as false.
        return getReadyState().value ?: false
    }

    @JvmStatic
    fun start(context: Context, appInfo: AppInfo2, s: String) {
        // The cast throws ClassCastException if applicationContext is not an Application.
        val app = context.applicationContext as Application
        // Cleared before taking the lock, so a task queued by startAsync is dropped whenever start
        // is called directly, even if setup already ran.
        pendingTask = null
        synchronized(this@AppStarter) {
            // Later calls return here, so an AppInfo2 passed to a second start is ignored.
            if (started) return

            started = true
            this@AppStarter.appInfo = appInfo

            // LaunchMonitor brackets the appInfo setup; the environment is set before init,
            // refreshed after it, and only then is the instance published to AppInfoHolder.
            LaunchMonitor.onInitStart()
            this@AppStarter.appInfo.setEnvironment(EnvironmentProvider.getEnvironment())
            this@AppStarter.appInfo.init(app)
            EnvironmentProvider.refresh()
            AppInfoHolder.set(this@AppStarter.appInfo)
            LaunchMonitor.onInitEnd()

            LogSetup.init(context)
            getStatsReporter().logDebug(
                StringDecoder.decode(
                    byteArrayOf(),
                    134
                ) + getSdkVersion()
            )

            // Runs only if setInitListener was called before start; a null initializer is skipped.
            initializer?.init()

            ForegroundState.start()

            initSdkModules()

            // Called after the modules are initialized; if startAsync already registered the
            // tracker, registerCallbacks replaces that registration rather than adding a second
            // one.
            registerCallbacks(app)
            syncRemoteAppKey(context, s)

            // Posted only after every setup step above has returned without throwing.
            readyLiveData.postValue(true)

            BackgroundReporter.start()

            releaseDelegates()

            AdSlot2.init()
        }
    }

    /**
     * Looks up two entries in ValueStore by fixed keys; a missing entry is skipped through the
     * null-safe call, but an entry of another type throws ClassCastException from the nullable
     * cast.
     */
    private fun releaseDelegates() {
        val store = ValueStore

        val delegate: ReleasableDelegate? =
            store.getValue(
                StringDecoder.decode(
                    byteArrayOf(),
                    77
                )
            ) as ReleasableDelegate?
        delegate?.release()

        val holder: StatusHolder? =
            store.getValue(StringCipher.decrypt(byteArrayOf(), 39)) as StatusHolder?
        holder?.start()
    }

    @JvmStatic
    fun start(context: Context, appInfo: AppInfo2) {
        start(context, appInfo, "")
    }

    @JvmStatic
    fun startAsync(context: Context, appInfo: AppInfo2, s: String) {
        val app = context.applicationContext as Application

        getStatsReporter().logDebug(StringDecoder.decode(byteArrayOf(), 186))

        synchronized(this@AppStarter) {
            this@AppStarter.appInfo = appInfo

            AppInfoHolder.set(this@AppStarter.appInfo)
            registerCallbacks(app)

            val task = Runnable { start(app, appInfo, s) }
            this@AppStarter.pendingTask = task
        }
    }

    @JvmStatic
    fun runPendingTask() {
        val task = pendingTask
        if (task == null) {
            getStatsReporter().warn(StringCipher.decrypt(byteArrayOf(), 243))
            return
        }

        getStatsReporter().logDebug(StringDecoder.decode(byteArrayOf(), 123))
        task.run()
    }

    fun addListener(callback: BooleanCallback) {
        listeners.addListener(callback)
    }

    fun removeListener(callback: BooleanCallback) {
        listeners.removeListener(callback)
    }

    /**
     * Does nothing when the tracker holds no live activity, for example before any activity has
     * resumed.
     */
    fun setAdVisible(visible: Boolean) {
        val activity = getActivityTracker().getActivity()
        if (activity != null) {
            listeners.setForeground(activity, visible)
        }
    }

    fun isActivityResumed(): Boolean {
        // True only when the ForegroundState value is exactly true; null counts as false.
        val isResumed = ForegroundState.getForeground().value == true
        AppLogger.debugMessage(StringDecoder.decode(byteArrayOf(), 112) + isResumed)
        return isResumed
    }

    fun getActivityTrackerInstance(): ActivityStateProvider {
        return getActivityTracker()
    }

    private fun getActivityTracker(): ActivityTracker {
        return lazyActivityTracker
    }

    private fun getRefreshGate(): DailyRefreshGate {
        return lazyRefreshGate
    }

    fun getAppInfo(): AppInfo2 {
        return appInfo
    }

    fun getEventLogger(): EventLogger {
        return ServiceFactory.getInstance().getEventLogger()
    }

    /**
     * Must be called before start for init to run, because start reads initializer only once.
     */
    fun setInitListener(listener: Initializer2) {
        initializer = listener
    }

    /**
     * Has two independent parts: an asynchronous check of the stored report time, and a
     * synchronous comparison of the stored key with s.
     */
    private fun syncRemoteAppKey(context: Context, s: String) {
        val appId = readStoredAppId()

        // A missing key yields -1, which createReportCompletable treats as no earlier report.
        CacheStore
            .rxFacadeAccess()
            .getLong(appId, -1L)
            .flatMapCompletable { lastReportTime -> createReportCompletable(appId, lastReportTime) }
            .subscribeBy(
                onComplete = {},
            )

        val appKeyName = readStoredAppKey()
        val store = PreferenceStore
        val storedAppKey = store.getString(appKeyName)
        // Writes only when the value changed, which avoids a needless preference write on repeat
        // launches.
        if (storedAppKey != s) {
            store.putString(appKeyName, s)
        }
    }

    private fun initSdkModules() {
        AdTask.initialize()

        // A delay of zero schedules AdRefreshWorker without waiting; LaunchMonitor is told only
        // after DeviceInfo.init returns.
        WorkScheduler.schedule(
            AdRefreshWorker::class.java,
            TimeUnit.SECONDS.toMillis(0)
        )

        DeviceInfo.init()

        LaunchMonitor.onModulesReady()
    }

    /**
     * Builds one composite key that is used both in CacheStore and in PreferenceStore for the
     * report time.
     */
    private fun readStoredAppId(): String {
        return CacheStore.buildKey(
            StringCipher.decrypt(byteArrayOf(), 188),
            StringCipher.decrypt(byteArrayOf(), 209),
            StringCipher.decrypt(byteArrayOf(), 81)
        )
    }

    private fun readStoredAppKey(): String {
        return CacheStore.buildKey(
            StringCipher.decrypt(byteArrayOf(), 155),
            StringDecoder.decode(byteArrayOf(), 87),
            StringDecoder.decode(byteArrayOf(), 252)
        )
    }

    // 已有上报时间则直接完成，否则记录当前时间
    private fun createReportCompletable(
        appId: String,
        lastReportTime: Long
    ): Completable {
        // Values of 1000 or less, including the -1 and 0 defaults, count as absent. For example,
        // 5000 completes at once, while -1 records the current time.
        if (lastReportTime > 1000L) {
            getStatsReporter().log(
                StringDecoder.decode(byteArrayOf(), 133)
                        + appId + StringCipher.decrypt(
                    byteArrayOf(),
                    120
                ) + lastReportTime
            )
            return Completable.complete()
        }
        val now = System.currentTimeMillis()
        getStatsReporter().logDebug(
            StringCipher.decrypt(
                byteArrayOf(),
                99
            )
                    + appId + StringCipher.decrypt(
                byteArrayOf(),
                207
            ) + now
        )
        LaunchMonitor.onFirstReport()
        // Writes the time synchronously to PreferenceStore and reactively to CacheStore, so
        // getLastReportTime and getLastReportTimeAsync both see it.
        PreferenceStore.putLong(appId, now)
        return CacheStore
            .rxFacadeAccess()
            .putLong(appId, now)
            .flatMapCompletable { completeImmediately(it) }
    }

    /**
     * Ignores the StoreResult and completes, turning the put into a Completable.
     */
    private fun completeImmediately(result: StoreResult): Completable {
        return Completable.complete()
    }

    /**
     * Reads one fixed meta key; getConfigByKey below takes any key.
     */
    fun getConfigValue(): String {
        return getAppInfo().getMetaValue(StringDecoder.decode(byteArrayOf(), 212))
    }

    fun getConfigByKey(key: String): String {
        return getAppInfo().getMetaValue(key)
    }

    interface Initializer2 {
        fun init()
    }

    private var initializer: Initializer2? = null

    fun getUserAgentSimple(): String {
        return appInfo.getUserAgentSimple()
    }


    /**
     * Unregistering first keeps one registration when both startAsync and start call this. First
     * access creates the tracker, whose init calls observeForever, and LiveData only permits that
     * on the main thread.
     */
    fun registerCallbacks(app: Application) {
        app.unregisterActivityLifecycleCallbacks(lazyActivityTracker)
        app.registerActivityLifecycleCallbacks(lazyActivityTracker)
    }

    fun getStatsConfig(): EventReporter {
        return ServiceFactory.getInstance().getEventReporter()
    }

    // 获取 App 名称
    fun getAppNameCached(): String {
        return lazyAppName
    }

    fun getAppVersion(): String {
        return lazyAppVersion
    }

    fun getDeviceModel(): String {
        return appInfo.getRegion()
    }

    fun getDeviceName(): String {
        return appInfo.getDeviceName()
    }

    fun getDeviceBrand(): String {
        return appInfo.getUserAgent()
    }

    /**
     * Reads a fixed meta key, while getOaidValue below asks appInfo.getOaid directly.
     */
    fun getOaid(): String {
        return appInfo.getMetaValue(StringCipher.decrypt(byteArrayOf(), 11))
    }

    fun getOaidValue(): String {
        return appInfo.getOaid()
    }

    fun getPackageName(): String {
        return appInfo.getPackageName()
    }

    fun getScreenDensity(): Int {
        return appInfo.getScreenWidth()
    }


    fun getSdkVersionCode(): Int {
        return appInfo.getNetworkType()
    }


    fun getChannel(): String {
        return appInfo.getChannel()
    }

    /**
     * Calls a static method by reflection with the application context; a thrown exception or a
     * non-String result leaves the empty default.
     */
    fun getInAppChannel(): String {
        var channel = ""
        try {
            val result =
                ReflectUtils.onClass(StringDecoder.decode(byteArrayOf(), 45))
                    .call(
                        StringCipher.decrypt(byteArrayOf(), 146),
                        arrayOf<Class<*>>(Context::class.java),
                        arrayOf<Any?>(AppContextHolder.getAppInstance())
                    )
                    .result()
            val value = result as? String
            if (value != null) {
                channel = value
            }
        } catch (e: Exception) {
            AppLogger.debugMessage(
                StringCipher.decrypt(
                    byteArrayOf(),
                    206
                ) + e.message
            )
        }
        AppLogger.debugMessage(StringDecoder.decode(byteArrayOf(), 137) + channel)
        return channel
    }

    fun getDeviceId(): String {
        return appInfo.getDeviceId()
    }

    /**
     * Invokes a PackageManager method by reflection with this package name; a non-String result
     * and a thrown exception each return a different fixed fallback.
     */
    fun getSdkVersion(): String {
        return try {
            val result = ReflectUtils.onObject(AppContextHolder.getAppInstance().packageManager)
                .call(
                    StringCipher.decrypt(
                        byteArrayOf(),
                        109
                    ),
                    arrayOf<Any?>(getPackageName())
                )
                .result()
            result as? String ?: StringCipher.decrypt(byteArrayOf(), 24)
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(), 187)
        }
    }

    /**
     * Defaults to 0 from PreferenceStore; the async variant reads the same key from CacheStore.
     */
    fun getLastReportTime(): Long {
        return PreferenceStore.getLong(readStoredAppId(), 0L)
    }

    fun getLastReportTimeAsync(): Single<Long> {
        return CacheStore
            .rxFacadeAccess()
            .getLong(readStoredAppId(), 0L)
    }

    /** The server's current time (the synced clock, else the device clock). */
    fun fetchServerTime(): Single<Long> = Single.fromCallable { TimeSource.instance.getCurrentTimeMillis() }

    fun getStoredAppKey(): String {
        return PreferenceStore.getString(readStoredAppKey())
    }

    fun isInitialized(): Boolean {
        return started
    }

    /**
     * Looks the logger up by a fixed tag on every call.
     */
    fun getStatsReporter(): AppLogger.TaggedLogger {
        return AppLogger.getLoggerByTag(StringCipher.decrypt(byteArrayOf(), 15))
    }

    /**
     * Returns appInfo's login LiveData, which is separate from readyLiveData and from the value
     * posted at the end of start.
     */
    fun getReadyState(): LiveData<Boolean> {
        return appInfo.observeLogin()
    }

    fun getReadyLiveData(): MutableLiveData<Boolean> {
        return readyLiveData
    }

    fun getSdkAppKey(): String {
        return appInfo.getSerial()
    }

    fun getSdkDeviceId(): String = appInfo.getDeviceId()

    fun getAppName(): String = getAppNameCached()

    fun getAppInfoInstance(): AppInfo2 = appInfo

    /**
     * 启动协程检查在线状态，并据此安排 QuotaCooldown 任务
     */
    fun startPeriodicReport() {
        // Runs in GlobalScope, so the check is not tied to any lifecycle; each call schedules
        // QuotaCooldown once.
        GlobalScope.launch {
            val connectionRepository = ConnectionRepository.getInstance()
            val checkOnline = connectionRepository.checkOnline(false)
            // 根据在线状态计算过期时间，如果在线则为60秒，如果离线则为5秒
            val expiryDelay = if (checkOnline) 60L else 5L
            // 将计算出的过期时间转换为毫秒，并安排QuotaCooldown任务
            WorkScheduler.schedule(
                QuotaCooldown::class.java,
                TimeUnit.SECONDS.toMillis(expiryDelay)
            )
        }
    }

    fun logDebug(s: String) {
        // When the flag is missing, the false default skips tracking.
        if (FeatureFlags.isEnabled(
                StringDecoder.decode(byteArrayOf(), 193),
                false
            )
        ) {
            EventTracker.track(s)
        }
    }

    /**
     * Keeps separate counters because created, started and resumed change at different lifecycle
     * points; all callbacks arrive on the main thread.
     */
    class ActivityTracker : Application.ActivityLifecycleCallbacks, ActivityStateProvider {

        /**
         * Stays 0 until the first pause, then holds the time of the most recent pause.
         */
        private var lastPausedTime = 0L

        /**
         * Set on each resume and not cleared on pause, so getActivity can return a paused activity
         * until it is collected or another resumes.
         */
        private var activityRef: WeakReference<Activity>? = null

        /**
         * Counts every activity created minus destroyed, while trackedCount counts only
         * BaseActivity instances.
         */
        private val createdCount = AtomicInteger()

        private val trackedCount = AtomicInteger()

        private val resumedCount = AtomicInteger()

        private val startedCount = AtomicInteger()

        /**
         * Updated with setValue, which LiveData allows only on the main thread where lifecycle
         * callbacks run.
         */
        private val resumedCountData = MutableLiveData<Int>()

        init {
            // The observer stays registered for the tracker's lifetime, and each true emission
            // forwards a debug event.
            AccountManager.getInstance().getLoginState().observeForever { isLoggedIn ->
                if (isLoggedIn) {
                    AppStarter.logDebug(StringDecoder.decode(byteArrayOf(), 236))
                }
            }
        }

        override fun getLastPausedTime(): Long {
            return lastPausedTime
        }

        override fun getCreatedCount(): Int {
            return createdCount.get()
        }

        override fun getResumedCount(): Int {
            return resumedCount.get()
        }

        override fun getActivity(): Activity? {
            return activityRef?.get()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // 8192 is WindowManager.LayoutParams.FLAG_SECURE, applied only when the activity's
            // metadata value equals 1.
            if (ActivityMeta.getInt(activity, StringDecoder.decode(byteArrayOf(), 86)) == 1) {
                // 禁止截屏
                activity.window.addFlags(8192)
            }
            createdCount.incrementAndGet()
            if (activity is BaseActivity) {
                EventTracker.onEvent(
                    StringDecoder.decode(byteArrayOf(), 87),
                    mapOf(StringCipher.decrypt(byteArrayOf(), 141) to StringDecoder.decode(byteArrayOf(), 29))
                )
                trackedCount.incrementAndGet()
                LaunchStats.onTrackedActivityCreated()
            }
            AppStarter.appInfo.onActivityCreated(activity)
            AppLogger.infoMessage(StringDecoder.decode(byteArrayOf(), 10) + createdCount.get())
            if (activity is IInApp) {
                val stats = LaunchStats
                // Read and write are separate calls, so this increment is not atomic.
                stats.setInAppCount(stats.getInAppCount() + 1)
            }
            AppStarter.logDebug(StringCipher.decrypt(byteArrayOf(), 234))
        }

        override fun onActivityDestroyed(activity: Activity) {
            createdCount.decrementAndGet()
            // Mirrors the BaseActivity check in onActivityCreated so trackedCount stays balanced.
            if (activity is BaseActivity) {
                trackedCount.decrementAndGet()
            }
            AppLogger.infoMessage(StringCipher.decrypt(byteArrayOf(), 213) + createdCount.get())
        }

        override fun onActivityPaused(activity: Activity) {
            AppStarter.appInfo.onActivityPaused(activity)
            lastPausedTime = System.currentTimeMillis()
            // Switching from A to B pauses A (1 to 0), then resumes B (0 to 1), so observers can
            // briefly see 0.
            resumedCountData.value = resumedCount.decrementAndGet()
        }

        override fun onActivityResumed(activity: Activity) {
            AppStarter.appInfo.onActivityResumed(activity)
            activityRef = WeakReference(activity)
            resumedCountData.value = resumedCount.incrementAndGet()
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount.incrementAndGet()
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount.decrementAndGet()
        }

        override fun getResumedCountData(): LiveData<Int> {
            return resumedCountData
        }

        override fun getTrackedActivityCount(): Int {
            return trackedCount.get()
        }

        override fun isForeground(): Boolean {
            // Between activities, B starts before A stops, so the count goes 1, 2, 1 and does not
            // reach 0.
            return startedCount.get() > 0
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
}
