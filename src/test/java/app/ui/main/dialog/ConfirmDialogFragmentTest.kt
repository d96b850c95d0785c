/*
 * Registers two test features, selects feature 5 with 3 as its only next feature in the activity's
 * AnimationViewModel, and shows ConfirmDialogFragment for a result. It then reads the toolbar
 * title and the rows of the child ResultsFragment. After a click on the child BannerFragment's
 * button, it reads the emitted result and whether the dialog is still added.
 */
package app.ui.main.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ItemList
import app.function.resolver.DelegateAdapter
import app.log3.AppLogger
import app.lottie.playback.AnimationViewModel
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import app.records.list.ResultsFragment
import app.runtime.AppContext
import app.ui.banner2.BannerFragment
import app.ui.base6.useTestApplication
import app.ui.binding.flow.event.TypedFlowEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The result dialog: the feature's title over its banner and the list of next features; the banner's button closes it. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDialogFragmentTest {
    /**
     * testControllers is shared by every test in the process, and the test turns the logger off,
     * so both are reset after each run.
     */
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    @Test fun theDialogShowsTheFeatureAndItsNextFeaturesAndTheBannerButtonClosesIt() {
        AppContext.init(RuntimeEnvironment.getApplication())
        useTestApplication()
        AppLogger.getInstance().isEnabled = false
        testControllers[5] = TestFeature(5)
        testControllers[3] = TestFeature(3)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Ids 5 and 3 refer to the testControllers entries above; title5 and the single row below
        // both come from them.
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(5, listOf(3)))
        val dialog = ConfirmDialogFragment()
        val results = mutableListOf<Int>()
        // The subscription is made before the looper runs, so the value emitted when the dialog
        // closes is collected.
        dialog.showForResult(activity.supportFragmentManager, "confirm").subscribe { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        val root = dialog.requireView()
        assertEquals("title5", androidx.databinding.DataBindingUtil.getBinding<ConfirmDialogBinding>(root)!!.toolbarLayout.toolbar.title)
        val list = dialog.childFragmentManager.fragments.filterIsInstance<ResultsFragment>().single()
        val rows = (list.binding.recyclerView.adapter as DelegateAdapter).items
        // Each row wraps its feature in a TypedFlowEvent, so the payloads are compared; the
        // current feature 5 is not listed.
        assertEquals(listOf(testControllers[3]), rows.map { (it as TypedFlowEvent).payload })

        dialog.childFragmentManager.fragments.filterIsInstance<BannerFragment>().single().binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(ConfirmDialogFragment.INITIAL_POSITION), results)
        assertFalse(dialog.isAdded)
    }
}
