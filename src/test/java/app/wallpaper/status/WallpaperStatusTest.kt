/*
 * Runs WallpaperStatus through initialize, setupTracking and startWatching on the Robolectric
 * application. It then checks that the session manager reports a logged-in user and that the log
 * config holds nine params and a settings object.
 */
package app.wallpaper.status

import app.analytics.log.LogConfig
import app.binding.mapper2.AppSessionManager
import app.common.util.AppContextHolder
import app.ui.base6.useTestApplication
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WallpaperStatusTest {
    // Before the monitor has started, the status turns on at once and the session manager starts the app.
    @Test fun statusStartsTheSessionWithTrackingSetUp() {
        // The test application, MMKV and the context holder are all set up before
        // WallpaperStatus.getInstance is first called.
        useTestApplication()
        MMKV.initialize(RuntimeEnvironment.getApplication())
        AppContextHolder.initialize(RuntimeEnvironment.getApplication())
        val status = WallpaperStatus.getInstance()

        status.initialize(RuntimeEnvironment.getApplication())
        status.setupTracking()
        status.startWatching()

        assertTrue(AppSessionManager.getInstance().isLoggedIn())
        assertEquals(9, LogConfig.instance.params.size)
        assertNotNull(LogConfig.instance.settings)
    }
}
