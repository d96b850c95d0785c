/*
 * The cache-clean tab is placed as the module of the activity's LaunchViewModel. Its filter-step
 * fragment is then built with a callback that records only its middle, boolean argument. Once the
 * picker is shown, its title must equal the module's label, and one tap on its action button must
 * report true exactly once.
 */
package app.picker.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.battery.clean.task.CacheCleanupTab
import app.core.model.TriConsumer
import app.launch.flow.LaunchViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ItemPickerFragmentTest {
    // The cache clean module's filter step: its picker shows the module's texts and hands back "go on" when its button is tapped.
    @Test fun actionButtonFinishesTheStepWithSuccess() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = CacheCleanupTab()
        // The activity-scoped view model holds this tab, the same instance whose label the title
        // is compared against.
        ViewModelProvider(activity)[LaunchViewModel::class.java].module = tab
        val results = ArrayList<Boolean>()
        // Only the middle argument is kept, since it carries whether the step succeeded.
        val fragment = tab.fragmentForFilter(TriConsumer { _, ok, _ -> results += ok }) as ItemPickerFragment

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Idling the main looper runs the work posted while the view was set up, before the title
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tab.getModule().label.toString(), fragment.binding.titleText.text.toString())

        fragment.binding.actionButton.performClick()
        // A single true shows the click finished the step once, as a success.
        assertEquals(listOf(true), results)
    }
}
