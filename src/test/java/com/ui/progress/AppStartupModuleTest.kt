package com.ui.progress

import android.app.Application
import app.ads.manager.RequestManager
import app.dialog.prompt.DialogLauncher
import app.monitor.core.AppConfig
import app.page.model.TypedTriple
import app.ui.base6.useTestApplication
import android.os.Looper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The startup module, called as PluginManager.dispatchInit calls it: setDebug(app, isMainProcess). */
@RunWith(RobolectricTestRunner::class)
class AppStartupModuleTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val requests get() = RequestManager.instance

    @Before fun setUp() {
        // The app's Application sets the component that CacheStore opens its database with.
        useTestApplication()
        DialogLauncher.enabled = false
        // CacheStore's table SQL is hidden text, so refreshSettings' read fails; keep that error off the JVM's handlers.
        RxJavaPlugins.setErrorHandler { }
        // ...and run that read in the test, not after it (a late failure would reach the CrashHandler and end the JVM)
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun tearDown() {
        AppConfig.isTestMode = false
        shadowOf(Looper.getMainLooper()).idle()
        RxJavaPlugins.reset()
    }

    companion object {
        private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

        // CrashHandler installs once and would exit the test JVM on any later uncaught error
        @JvmStatic @AfterClass fun restoreHandler() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    @Test fun debugStartInstallsCrashHandlerFilterAndConsentInterceptor() {
        val filters = requests.getFilters().size
        val interceptors = requests.getInterceptors().size

        AppStartupModule().setDebug(app, true)

        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("app.navigation2.CrashHandler"))
        assertEquals(filters + 1, requests.getFilters().size)
        // consent not given yet: the module listens for the CONTENT event
        assertEquals(interceptors + 1, requests.getInterceptors().size)
    }

    @Test fun nonMainProcessInstallsNothing() {
        val filters = requests.getFilters().size
        AppStartupModule().setDebug(app, false)
        assertEquals(filters, requests.getFilters().size)
    }

    @Test fun requestFilterAsksForConsentOnlyInTestMode() {
        AppStartupModule().setDebug(app, true)
        val filter = requests.getFilters().last()
        val triple = TypedTriple("k", "t", "v")

        assertFalse(filter.apply(triple)) // Robolectric's build is no emulator
        AppConfig.isTestMode = true
        assertTrue(filter.apply(triple))
    }
}
