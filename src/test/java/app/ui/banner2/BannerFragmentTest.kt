/*
 * Hosts BannerFragment in a FragmentActivity whose AnimationViewModel has item 5 selected, with a
 * TestFeature registered under 5 in testControllers. It checks the page's two texts and that the
 * action button reports MODE_ALT to the page-change listener.
 */
package app.ui.banner2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ItemList
import app.log3.AppLogger
import app.lottie.playback.AnimationViewModel
import app.reader.ads.slot.TestFeature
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

/** The result dialog's banner page: the current feature's texts, and its button moves the dialog on. */
@RunWith(RobolectricTestRunner::class)
class BannerFragmentTest {
    /**
     * testControllers is a shared map and the logger is switched off during the test, so both are
     * reset after it whatever its outcome.
     */
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    @Test fun theBannerShowsTheFeatureAndItsButtonMovesOn() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false
        testControllers[5] = TestFeature(5)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Item 5 is selected in the activity's view model before the page is added, so feature 5
        // is the current one when the page binds.
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(5, listOf()))
        val page = BannerFragment()
        var changed = -1
        page.setOnPageChanged { changed = it }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // commitNow creates the page's view, and idling the main looper runs anything it posted,
        // so the texts are set before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The title shows "sub5" and the subtitle "sum5", the texts that TestFeature(5) supplies.
        assertEquals("sub5", page.binding.titleText.text.toString())
        assertEquals("sum5", page.binding.subtitleText.text.toString())
        page.binding.actionButton.performClick()
        assertEquals(BannerFragment.MODE_ALT, changed)
    }
}
