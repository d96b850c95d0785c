/*
 * Features 3, 4 and 18 are registered, and ResultListFragment is shown in a plain activity. Its
 * adapter's items must be just the controllers for 3 and 4, with 18 left out. The empty view is
 * also expected to be visible.
 */
package app.records.list

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.function.resolver.DelegateAdapter
import app.log3.AppLogger
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import app.runtime.AppContext
import app.ui.base6.useTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The result page's list of other features: the registered features with a title, less the excluded one (18). */
@RunWith(RobolectricTestRunner::class)
class ResultListFragmentTest {
    /**
     * The shared controller map and the logger are restored after each case.
     */
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    @Test fun theListOffersTheOtherFeatures() {
        // Both app-context setups are made before any controller is registered.
        AppContext.init(RuntimeEnvironment.getApplication())
        useTestApplication()
        AppLogger.getInstance().isEnabled = false
        testControllers[3] = TestFeature(3)
        testControllers[4] = TestFeature(4)
        // Feature 18 is registered only to show that the list leaves it out.
        testControllers[18] = TestFeature(18)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ResultListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The adapter's items are read directly, so the check does not depend on which rows were
        // laid out.
        val rows = (page.binding.recyclerView.adapter as DelegateAdapter).items
        // The check compares sets, so row order is not tested here.
        assertEquals(setOf(testControllers[3], testControllers[4]), rows.toSet())
        assertEquals(View.VISIBLE, page.binding.emptyView.visibility)
    }
}
