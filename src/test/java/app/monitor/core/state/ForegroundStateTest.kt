package app.monitor.core.state

import android.app.Activity
import androidx.startup.InitializationProvider
import app.monitor.core.AppStarter
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** androidx.startup's provider in the manifest runs the lifecycle library's ProcessLifecycleInitializer, so the process
 *  lifecycle follows the app's activities and the app counts as in the foreground while one is started. Robolectric
 *  does not create manifest providers, so the test sets it up as the system does; AppInitializer keeps what it ran for
 *  the whole process, so this is the one test that goes through it. */
@RunWith(RobolectricTestRunner::class)
class ForegroundStateTest {
    @Test fun aStartedActivityBringsTheAppToTheForeground() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        ForegroundState.start()
        assertFalse(AppStarter.isActivityResumed())

        Robolectric.buildActivity(Activity::class.java).setup()

        assertTrue(AppStarter.isActivityResumed())
    }
}
