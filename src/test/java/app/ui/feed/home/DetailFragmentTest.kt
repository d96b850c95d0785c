/*
 * Robolectric tests for the two wallpaper pages, each added by open() to the content container of
 * a plain FragmentActivity. The detail test reads the grid's span count and presses the toolbar's
 * back view. The preview test hands a wallpaper and a type to PreviewFragment.start, then builds
 * the page through AudioCodecFactory and checks that both reached it.
 */
package app.ui.feed.home

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory.AudioCodecFactory
import app.router.Router2
import app.wallpaper.model2.WallpaperEntity
import com.ginkgo.android.R
import com.zenrevo.base.view.ComponentToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper pages: a category's detail grid (route /common/wp_core/detail) and the preview of one wallpaper
 *  (/common/wp_core/preview), which shows the wallpaper that PreviewFragment.start hands it. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(page: Fragment): Fragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // commitNow builds the view, but work the page posts to the paused Robolectric main looper
        // runs only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test fun theDetailPageShowsItsGridAndGoesBack() {
        val page = open(DetailFragment())

        val grid = page.requireView().findViewById<RecyclerView>(R.id.zfq)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        page.requireView().findViewById<ComponentToolbar>(R.id.msn).backView.performClick()
        // Pressing back finishes the whole hosting activity.
        assertTrue(activity.isFinishing)
    }

    @Test fun thePreviewShowsTheWallpaperItWasStartedWith() {
        Router2.init(activity.application)
        PreviewFragment.start(activity, WallpaperEntity("image", "https://img.example/1.jpg", "https://img.example/1s.jpg"), "static")
        // start does not create the page itself; the assertions read the instance that
        // AudioCodecFactory returns.
        val page = open(AudioCodecFactory().newInstance(activity) as PreviewFragment) as PreviewFragment

        assertEquals(View.VISIBLE, page.binding.imageView.visibility)
        assertEquals("static", page.viewModel.type)
    }
}
