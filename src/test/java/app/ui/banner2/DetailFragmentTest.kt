/*
 * Opens DetailFragment twice for feature 27 in the same activity. The first time, it shows the
 * feature's subtitle and summary. The second time, it shows the referrer and checksum values,
 * which act as the texts for a repeat showing. Feature 27 is a TestFeature with a DownloadTask
 * carrying both pairs, selected through the activity's AnimationViewModel.
 */
package app.ui.banner2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.DownloadTask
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

/** The result screen's detail dialog: a ranked feature shown again within three minutes gets its other texts. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    // The app's logger is off until the privacy agreement; on, it loads xlog's native libraries by hidden names.
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    @Test fun aFeatureShownAgainWithinItsWindowShowsItsOtherTexts() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false
        // Positional subtitle and summary are the first pair of texts. The named referrer and
        // checksum values are the second pair.
        testControllers[27] =
            TestFeature(27, DownloadTask(27, "title", "url", "", "", "", "subtitle", "summary", referrer = "again", checksum = "again too"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(27, listOf()))
        // Each call adds a fresh DetailFragment to the same activity and returns its title text,
        // then its subtitle text.
        fun open(): List<String> {
            val page = DetailFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
            return listOf(page.binding.titleText.text.toString(), page.binding.subtitleText.text.toString())
        }

        // The two openings run back to back, well inside the window, so the second must switch to
        // the other pair.
        assertEquals(listOf("subtitle", "summary"), open())
        assertEquals(listOf("again", "again too"), open())
    }
}
