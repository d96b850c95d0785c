package app.settings.impl

import ad.session.SessionController
import app.data.gson.DeviceInfoProvider
import app.entry.AppEntry
import app.events.core.EventManager
import app.init3.SdkInitializer
import app.log3.AppLogger
import app.request.core.AppInitializer
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings' SDK initialiser, as the module registry finds it: it gives the ad config its session and hooks. */
@RunWith(RobolectricTestRunner::class)
class ChartViewModelTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native library.
    @Before fun loggerOff() { AppLogger.getInstance().isEnabled = false }
    @After fun loggerOn() { AppLogger.getInstance().isEnabled = true }

    @Test
    fun attachingSetsTheSessionAndJoinsTheControllerAndItsDebugSwitch() {
        val app = RuntimeEnvironment.getApplication()
        AppEntry.init(app)
        val initializer = AppEntry.getProvider(SdkInitializer::class.java).getAll().single { it is ChartViewModel }
        initializer.onAttach(app, app, true)
        assertTrue(AppInitializer.session is DeviceInfoProvider)
        assertSame(AppInitializer.getScope(), SessionController.getInstance().getScope())
        SessionController.getInstance().setEnabled(true)
        assertTrue(EventManager.getOptedOut().optedOut)
    }
}
