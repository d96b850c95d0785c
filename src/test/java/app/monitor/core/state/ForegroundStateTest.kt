package app.monitor.core.state

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import androidx.startup.Initializer
import app.monitor.core.AppStarter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** androidx.startup's provider in the manifest runs the lifecycle library's ProcessLifecycleInitializer, so the process
 *  lifecycle follows the app's activities and the app counts as in the foreground while one is started. */
@RunWith(RobolectricTestRunner::class)
class ForegroundStateTest {
    @Test fun aStartedActivityBringsTheAppToTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        // as InitializationProvider does (it can't run here: startup-runtime needs androidx.tracing, which is not served)
        val meta = app.packageManager.getProviderInfo(ComponentName(app, InitializationProvider::class.java), PackageManager.GET_META_DATA).metaData
        meta.keySet().filter { meta.getString(it) == "androidx.startup" }
            .forEach { (Class.forName(it).getDeclaredConstructor().newInstance() as Initializer<*>).create(app) }
        ForegroundState.start()
        assertFalse(AppStarter.isActivityResumed())

        Robolectric.buildActivity(Activity::class.java).setup()

        assertTrue(AppStarter.isActivityResumed())
    }
}
