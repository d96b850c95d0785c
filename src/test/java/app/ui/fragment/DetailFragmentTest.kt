/*
 * Tests the detail page that a module's fragmentForFilter returns. show() stores the current
 * module in the activity's LaunchViewModel, builds the page with a callback that records the go-on
 * flag in results, and adds the page to a fresh activity. When the current module is the step
 * itself, the page waits for its action button, which reports true.
 */
package app.ui.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.battery.clean.task.CacheCleanPlugin
import app.battery.clean.task.SplashFeature
import app.core.model.TriConsumer
import app.launch.flow.LaunchViewModel
import app.module.manager.Module
import app.ui.base6.useTestApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** CacheCleanPlugin's filter step: its detail page shows the module's texts and hands back whether to go on. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    private val results = ArrayList<Boolean>()

    private fun show(current: Module, step: Module): DetailFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The module is stored before the fragment is added, so it is already in place when the
        // page starts.
        ViewModelProvider(activity)[LaunchViewModel::class.java].module = current
        // Only the middle TriConsumer argument, the go-on flag, is recorded, so results holds one
        // entry per answer.
        val fragment = step.fragmentForFilter(TriConsumer { _, ok, _ -> results += ok }) as DetailFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test fun actionButtonFinishesThePluginStepWithSuccess() {
        useTestApplication()
        val plugin = CacheCleanPlugin()
        val fragment = show(plugin, plugin)
        assertEquals(plugin.getModule().label.toString(), fragment.binding.titleText.text.toString())
        // The module's detail text is the action button's label.
        assertEquals(plugin.getModule().detail.toString(), fragment.binding.actionButton.text.toString())

        fragment.binding.actionButton.performClick()
        assertEquals(listOf(true), results)
    }

    // Any other current module ends the step at once with "don't go on".
    @Test fun anotherModuleEndsTheStepUnsuccessful() {
        useTestApplication()
        show(SplashFeature(), CacheCleanPlugin())
        assertEquals(listOf(false), results)
    }
}
