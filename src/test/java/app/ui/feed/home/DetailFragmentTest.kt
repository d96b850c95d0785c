package app.ui.feed.home

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ginkgo.android.R
import com.zenrevo.base.view.ComponentToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper detail page (route /common/wp_core/detail) binds its layout u0q: a two-column grid and a back button. */
@RunWith(RobolectricTestRunner::class)
class DetailFragmentTest {
    @Test fun theDetailPageShowsItsGridAndGoesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DetailFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val grid = page.requireView().findViewById<RecyclerView>(R.id.zfq)
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        page.requireView().findViewById<ComponentToolbar>(R.id.msn).backView.performClick()
        assertTrue(activity.isFinishing)
    }
}
