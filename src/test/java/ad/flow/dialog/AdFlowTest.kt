/*
 * Robolectric test that registers an ActivityTracker with the application, starts a
 * FragmentActivity and checks that it is the current activity. It then finishes that activity and
 * calls showAdDialog. The expected outcome is only the failure callback, run before the call
 * returns, and no fragment added to the finishing activity.
 */
package ad.flow.dialog

import androidx.fragment.app.FragmentActivity
import app.common.lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two-step ad flow: with the top screen already finishing it reports failure at once and shows nothing. */
@RunWith(RobolectricTestRunner::class)
class AdFlowTest {
    @Test fun failsAtOnceWhenTheTopScreenIsFinishing() {
        app.error.ActivityTracker.instance.register(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(activity, ActivityTracker.currentActivity)
        activity.finish()

        val results = mutableListOf<String>()
        AdFlow.showAdDialog({ results += "shown" }, { results += "failed" })
        assertEquals(listOf("failed"), results)
        assertEquals(0, activity.supportFragmentManager.fragments.size)
    }
}
