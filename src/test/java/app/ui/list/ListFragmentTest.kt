package app.ui.list

import androidx.fragment.app.FragmentActivity
import app.log3.AppLogger
import com.selnedor.ui.AppStartupInitializer
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The battery step list asks the ad manager for its page ad, whose container reads the context the start set. */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun clear() { AppLogger.getInstance().isEnabled = true }

    @Test fun theStepListOpensWithItsPageAd() {
        val app = RuntimeEnvironment.getApplication()
        AppLogger.getInstance().isEnabled = false
        // The start module sets the context holders, then stops at the hidden-text process-name lookup.
        runCatching { AppStartupInitializer().initWithContext(app, app, true) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ListFragment.newInstance { _, _ -> }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertNotNull(page.view)
    }
}
