package app.camera.service

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.factory.HapticFactory
import app.factory.JobSchedulerFactory
import app.factory.TextureFactory
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The big-font pages, made by the proxies that the host route loader files them with, bind their layouts
 *  (c9m, e9e, zyo, nod) through the layouts mapper and run their own view code. */
@RunWith(RobolectricTestRunner::class)
class BigFontPagesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    // Past the clicks' 500 ms guard (the clock starts near zero here).
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // Resumed, the page checks the permission through its view's context; the fragment it then routes to is
    // named by hidden text (decryptString 208/252), so none is put in its frame.
    @Test fun theHubChecksThePermissionWhenResumed() {
        val page = HapticFactory().newInstance(activity) as AnalyticsHub
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        assertEquals(false, page.viewModel.permissionGranted.value)
        assertEquals(R.id.au9, page.viewModel.brightnessLevel.value)
        assertTrue(page.childFragmentManager.fragments.isEmpty())
    }

    // Its zoom mode fills the texts, then stops at the font button's colour, hidden text that Color.parseColor rejects.
    @Test fun theZoomPageShowsTheZoomTextsUpToTheHiddenColour() {
        val page = JobSchedulerFactory().newInstance(activity) as BigFontZoomFragment
        val error = assertThrows(IllegalArgumentException::class.java) {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("Unknown color", error.message)
        assertEquals(activity.getString(R.string.w02), page.binding.shotCount.text)
        assertEquals(activity.getString(R.string.ypk), page.binding.stateLabel.text)
        assertEquals(100, page.binding.seekBar.max)
    }

    @Test fun thePermissionPageButtonShowsTheChoiceDialog() {
        val page = TextureFactory().newInstance(activity) as BigFontZoomFragment2
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        page.binding.button.performClick()
        idle()
        val dialog = page.childFragmentManager.findFragmentByTag("") as AdSlot2
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test fun theChoiceDialogsSecondTextClosesItWithOne() {
        val dialog = AdSlot2()
        val results = mutableListOf<Int>()
        dialog.showForResult(activity.supportFragmentManager, "").subscribe { results += it }
        idle()
        dialog.binding.secondText.performClick()
        idle()
        assertEquals(listOf(1), results)
        assertFalse(dialog.isAdded)
    }
}
