/*
 * Checks StartupGate's early exit: with the session already flagged expired, start must call back
 * false exactly once.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import app.data.source.ConnectionRepository
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupGateTest {
    @Test fun anExpiredSessionReleasesTheCallerWithFalse() {
        useTestApplication()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        ConnectionRepository.getInstance().sessionExpired.value = true // reaches the gate as soon as it observes

        // No looper idling follows, so the false answer must come synchronously from start.
        StartupGate.instance.start(activity) { results += it }

        assertEquals(listOf(false), results)
    }
}
