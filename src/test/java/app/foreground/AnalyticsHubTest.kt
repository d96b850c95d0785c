package app.foreground

import app.module.core.app.AppContext
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Clearing the cache creates the attribution cache file under the app's files dir. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsHubTest {
    @Test
    fun clearCacheCreatesTheCacheFile() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.init(app) // the start hands the Application to the context holders, the flags among them
        val hub = AnalyticsHub()
        assertFalse(hub.hasCachedPages())

        hub.clearCache()
        val end = System.currentTimeMillis() + 5_000
        while (!hub.hasCachedPages() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(hub.hasCachedPages())
    }
}
