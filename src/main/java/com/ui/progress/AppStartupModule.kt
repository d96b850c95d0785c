/*
 * Implements StartupModule so that, when setDebug receives true, it installs crash handling,
 * lifecycle tracking and a request filter on RequestManager, then reads a stored boolean into
 * DialogLauncher.enabled. While that flag is false, stateObserver is added as an interceptor on
 * RequestManager. A PageResult carrying a CONTENT event makes syncConsent(true) write true to
 * CacheStore and then set DialogLauncher.enabled on the main thread. The other lifecycle hooks do
 * nothing, and getPriority returns 0.
 */
package com.ui.progress

import android.app.Application
import android.content.Context
import app.activitytracker.ActivityWatcher
import app.ads.manager.RequestManager
import app.codec2.decryptString
import app.core.model.AbstractRecyclerFragment
import app.core.ui.LifecycleDispatcher
import app.db.CacheStore
import app.dialog.prompt.DialogLauncher
import app.lifecycle.tracker.AppLifecycleTracker
import app.logging2.AppLogger
import app.monitor.core.AppConfig
import app.navigation2.CrashHandler
import app.page.controller.PageResult
import app.page.model.ClickEvent
import app.page.model.PageSession
import app.page.model.TypedTriple
import app.plugin.manager.StartupModule
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class AppStartupModule : StartupModule {
    // 收到 CONTENT 事件时同步状态
    private val stateObserver: AbstractRecyclerFragment<PageResult<PageSession>> =
        object : AbstractRecyclerFragment<PageResult<PageSession>> {
            override fun accept(t: PageResult<PageSession>) {
                // Any event other than CONTENT is ignored, so this observer only ever stores true.
                if (t.event == ClickEvent.CONTENT) syncConsent(true)
            }
        }

    override fun getPriority(): Int = 0

    override fun initWithContext(
        application: Application,
        context: Context,
        splash: Boolean
    ) {
    }

    override fun setPriorityLevel(
        context: Application,
        level: Int
    ) {
    }

    override fun attach(app: Application) {
    }

    override fun onCreate(app: Application) {
    }

    override fun setDebug(
        app: Application,
        debug: Boolean
    ) {
        // With debug false nothing is registered, so the filter, the interceptor and the
        // stored-flag read all depend on this call passing true.
        if (!debug) return

        CrashHandler.install()
        app.registerActivityLifecycleCallbacks(LifecycleDispatcher.instance)
        AppLifecycleTracker.Companion.instance.register(app)
        ActivityWatcher.getLazyInstance().registerObserver()
        // The triple is passed in but never read; the result comes only from AppConfig state.
        RequestManager.instance.addFilter { triple -> isPrivacyConsentNeeded(app, triple) }

        refreshSettings()

        // This checks the flag as it stands now, because the read started by refreshSettings
        // completes later on the main thread.
        if (!DialogLauncher.enabled) RequestManager.instance.addInterceptor(stateObserver)
    }

    private fun isPrivacyConsentNeeded(
        app: Application,
        triple: TypedTriple
    ): Boolean {
        val isTest = AppConfig.isTestMode
        // The emulator check is skipped in test mode, since the result is true either way.
        val isEmulator = if (isTest) false else AppConfig.isEmulator(app)
        val isEnabled = AppConfig.isEnabled
        // With isEnabled true, each filter call also sets the retry limit to 1.
        if (isEnabled) AppConfig.setRetryLimit(1)

        // Example: not test, not emulator and not enabled gives false; any one of the three gives
        // true.
        return isEmulator || isTest || isEnabled
    }

    fun syncConsent(state: Boolean) {
        // DialogLauncher.enabled changes only after a successful write, and no error handler is
        // given.
        CacheStore.rxFacadeAccess().putBooleanRx(decryptString(byteArrayOf(), 186), state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    AppLogger.infoMessage(
                        StringDecoder.decode(byteArrayOf(), 254) + state
                    )
                    DialogLauncher.enabled = state
                }
            )
    }

    fun refreshSettings() {
        // A missing value reads as false, which leads to the interceptor being added.
        CacheStore.rxFacadeAccess().getBooleanRx(decryptString(byteArrayOf(), 5), false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { consent ->
                    AppLogger.infoMessage(
                        StringDecoder.decode(byteArrayOf(), 207) + consent
                    )
                    DialogLauncher.enabled = consent
                    if (!consent) {
                        RequestManager.instance.addInterceptor(stateObserver)
                    }
                }
            )
    }

    private fun registerObserver() {
        RequestManager.instance.removeInterceptor(stateObserver)
    }

    companion object {
        @JvmField
        val encodedLabel: String = decryptString(byteArrayOf(), 141)
    }
}
