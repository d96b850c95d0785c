/*
 * Keeps one shared instance that turns device-state responses and remote config into a boolean
 * status LiveData, and sets up analytics parameters. initialize hands that LiveData to
 * ServiceStateMonitor and starts the session and status controllers. startWatching sets a loading
 * flag, forwards app creation to TrackerStore and subscribes twice to DeviceInfo's state data:
 * once for the status and once for the session debug flag. setupTracking starts the analytics
 * bridge, replaces fixed log parameters, installs a source of live parameters, then sets user info
 * and a tracker.
 */
package app.wallpaper.status

import android.app.WallpaperManager
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.ui.base6.AppContextHolder
import app.core.common.EventReporter
import app.build.config.module.info.ModuleBuildConfig
import app.codec2.decryptString
import app.monitor.core.AppStarter
import app.monitor.core.EventLogger
import app.monitor.core.common.UserInfoStore
import app.config.remote.RemoteConfig
import app.monitor.core.common.device.info.DeviceInfo
import app.net.model.ApiResponse
import app.monitor.core.SettingsStore
// The analytics bridge's start: the tree's only initialize(Application) that sets up tracking
import app.analytics.bridge.ActivityHelper as StartupInitializer
import app.binding.state.ServiceStateMonitor
import app.binding.mapper2.AppSessionManager
import app.timesync.UsageTimer
import app.init.callback.TrackerStore
import app.analytics.log.LogConfig
import app.analytics.log.ParamSource
import app.db.PreferenceStore
import app.wallpaper.status.control.StatusController
import app.wallpaper.status.info.StatusFlags
import app.wallpaper.status.info.StatusStats
import app.wallpaper.status.info.StatusUtils
// The tracker that honours LogConfig's settings, which setupTracking sets just before
import app.analytics.service.AnalyticsReporter as StatusTracker
import com.tk.pws.StringDecoder
import kotlin.Lazy
import kotlin.collections.listOf
import kotlin.collections.mapOf

class WallpaperStatus private constructor() {
    /**
     * Starts false. It becomes true when SettingsStore is disabled or a successful response
     * arrives while the remote flag is off, and false when that flag is on.
     */
    private val statusLiveData = MutableLiveData(false)
    private val whitelist = listOf<String>()

    companion object {
        @JvmField
        val keyName = StringDecoder.decode(byteArrayOf(), 68)
        // Kotlin's default lazy is synchronized, so every thread gets the same instance.
        private val lazyInstance: Lazy<WallpaperStatus> = lazy { WallpaperStatus() }

        @JvmStatic
        fun getInstance(): WallpaperStatus = lazyInstance.value

        // Failed responses change nothing, so the status keeps its last value. A successful
        // response with the remote flag true sets the title and the status to false.
        private fun handleStateEvent(status: WallpaperStatus, response: ApiResponse<*>) {
            if (response.isSuccess()) {
                if (RemoteConfig.getBooleanOrDefault(StringDecoder.decode(byteArrayOf(), 192), false)) {
                    EventLogger.setTitle(decryptString(byteArrayOf(), 116))
                    // LiveData.setValue must run on the main thread; observeForever callbacks are
                    // delivered there.
                    status.statusLiveData.value = false
                } else {
                    status.statusLiveData.value = true
                }
            }
        }

        // The response is not read, so this runs on every emission, failed ones included. A
        // missing key gives the default 0, which turns debug mode on; a value of 3 turns it off.
        private fun updateSessionFlag(response: ApiResponse<*>) {
            val flag = RemoteConfig.getIntOrDefault(StringDecoder.decode(byteArrayOf(), 89), 0)
            AppSessionManager.getInstance().setDebugMode(flag == 0)
        }
    }

    fun initialize(context: Context) {
        ServiceStateMonitor.addSource(statusLiveData)
        AppSessionManager.getInstance().startWatching()
        StatusController.getInstance().start()
        EventReporter.report(decryptString(byteArrayOf(), 85), decryptString(byteArrayOf(), 138))
    }

    fun setupTracking() {
        StartupInitializer.initialize(AppContextHolder.application)
        // These values are read once and stored as strings, so counts and days stay fixed until
        // setupTracking runs again.
        LogConfig.instance.replaceParams(
            mapOf(
                StringDecoder.decode(byteArrayOf(), 84) to AppStarter.getChannel(),
                StringDecoder.decode(byteArrayOf(), 165) to Build.TYPE,
                StringDecoder.decode(byteArrayOf(), 68) to StatusStats.launchCount().toString(),
                StringDecoder.decode(byteArrayOf(), 49) to StatusStats.activeDays().toString(),
                decryptString(byteArrayOf(), 53) to StatusStats.installDays().toString(),
                StringDecoder.decode(byteArrayOf(), 127) to StatusUtils.elapsedDays().toString(),
                StringDecoder.decode(byteArrayOf(), 163) to ModuleBuildConfig.BUILD_NUMBER.toString(),
                decryptString(byteArrayOf(), 42) to StatusStats.versionCode(AppContextHolder.application).toString(),
                decryptString(byteArrayOf(), 11) to StatusFlags.isActive().toString()
            )
        )

        val paramSource = object : ParamSource {
            override fun containsKey(s: String): Boolean {
                return checkWhitelist(s)
            }

            // Unlike the fixed map, this is rebuilt on every call. A static wallpaper has null
            // wallpaperInfo, which fails the package check and picks the second string. A missing
            // elapsed record or stored long falls back to 0.
            override fun getParams(): Map<String, String> {
                return mapOf(
                    decryptString(byteArrayOf(), 180) to (SettingsStore.INSTANCE.storedTime > 0L).toString(),
                    StringDecoder.decode(byteArrayOf(), 32) to
                        (UsageTimer.TimeSource.getInstance().elapsedRecord?.getElapsedMillis() ?: 0L).toString(),
                    decryptString(byteArrayOf(), 65) to
                        if (WallpaperManager.getInstance(AppContextHolder.application).wallpaperInfo?.packageName ==
                            AppContextHolder.application.packageName
                        ) StringDecoder.decode(byteArrayOf(), 176) else StringDecoder.decode(byteArrayOf(), 142),
                    decryptString(byteArrayOf(), 58) to
                        PreferenceStore.instance.getLong(decryptString(byteArrayOf(), 152), 0L).toString()
                )
            }
        }

        LogConfig.instance.updateSettings(paramSource)
        AppSessionManager.getInstance().updateUserInfo(UserInfoStore.currentUser())
        // Each call installs a new tracker instance.
        AppSessionManager.getInstance().setTracker(StatusTracker())
    }

    fun startWatching() {
        AppSessionManager.getInstance()._isLoadingLiveData.value = true
        TrackerStore.instance.onAppCreate(AppContextHolder.application)
        observeWallpaperStatus()
        // observeForever observers are never removed, so calling startWatching again adds
        // duplicate observers that each run on every emission.
        DeviceInfo.getInstance().getStateData().observeForever { response -> updateSessionFlag(response) }
    }

    private fun observeWallpaperStatus() {
        // When disabled, no observer is added and the status becomes true at once.
        if (SettingsStore.INSTANCE.isEnabled()) {
            DeviceInfo.getInstance().getStateData().observeForever { response -> handleStateEvent(this, response) }
        } else {
            statusLiveData.value = true
        }
    }

    // True only for listed entries that the remote list does not also contain
    private fun checkWhitelist(s: String): Boolean {
        return if (whitelist.contains(s)) {
            val list = RemoteConfig.parseStringList(StringDecoder.decode(byteArrayOf(), 84))
            // A null remote list makes this true, so a listed key counts unless the remote list
            // contains it.
            list?.contains(s) != true
        } else {
            false
        }
    }
}
