package app.core.ui.feature

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.log3.AppLogger
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The splash ad page: shown in the activity's content, it answers -3 (timed out) when no ad request came back within five seconds. */
@RunWith(RobolectricTestRunner::class)
class SplashFragmentTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun loggerBack() { AppLogger.getInstance().isEnabled = true }

    @Test fun withNoAdRequestItAnswersTimedOutAfterFiveSeconds() {
        useTestApplication()
        AppLogger.getInstance().isEnabled = false
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()

        SplashFragment.create().showInContainer(activity.supportFragmentManager).subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(4000) // the timeout runs on a background dispatcher, in real time
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Int>(), results)

        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(-3), results)
    }
}
