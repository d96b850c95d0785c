/*
 * A controller is filed under feature 11, and item 11 is selected on the activity's
 * AnimationViewModel. TutorialFragment is then shown, and its toolbar title must be that
 * controller's spec title. The after-step empties the shared controller map and turns the logger
 * back on, since both are process-wide and would otherwise leak into later cases.
 */
package app.progress.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ItemList
import app.core.model.ValueCallback2
import app.log3.AppLogger
import app.lottie.playback.AnimationViewModel
import app.config.model.DownloadTask
import app.config.model.Point2
import app.config.model.SlotSet
import app.reader.ads.slot.BaseDialogController
import com.ginkgo.android.R
import app.reader.ads.slot.testControllers
import app.runtime.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialFragmentTest {
    /**
     * The map and the logger outlive the case, so both are reset even when the assertion fails.
     */
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    // The tutorial step (the guide's feature 11) opens under its feature's title, read from the flow's current entry.
    @Test fun opensUnderItsFeaturesTitle() {
        AppContext.init(RuntimeEnvironment.getApplication())
        // The logger stays off for the case and is turned back on in clear.
        AppLogger.getInstance().isEnabled = false
        // The spec's title "title11" is the value the toolbar must show.
        testControllers[11] = object : BaseDialogController() {
            override fun createSpec() = DownloadTask(11, "title11", "url11", "", "", "", "sub", "sum")
            override fun getPersistedState() = SlotSet("", R.raw.ax8, Point2(0, 5), Point2(0, 5), Point2(0, 5))
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Item 11 with no follow-up ids is put on the activity-scoped view model, where the page
        // reads its current entry.
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(11, listOf()))
        // The callback does nothing, since only the title is checked.
        val page = TutorialFragment.newInstance(ValueCallback2 { })

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The title traces back to createSpec's "title11".
        assertEquals("title11", page.binding.toolbarLayout.toolbar.title.toString())
    }
}
