package app.binding5

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.factory.OverlayFactory
import app.wallpaper.model2.WallpaperEntity
import com.ginkgo.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallpaper card page (route /common/cp/wallpaper_1, made by the proxy its route is filed with). */
@RunWith(RobolectricTestRunner::class)
class WallpaperFragmentTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun openPage(): RecyclerView {
        val page = OverlayFactory().newInstance(activity) as WallpaperFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page.requireView().findViewById(R.id.tch)
    }

    // Until the hot list arrives, the page shows a row of ten loading cells (the page size it asks for).
    @Test fun thePageShowsItsLoadingCellsWhileTheHotListLoads() {
        val row = openPage()
        assertEquals(RecyclerView.HORIZONTAL, (row.layoutManager as LinearLayoutManager).orientation)
        assertEquals(10, row.adapter!!.itemCount)
    }

    // The list is kept by the screen's view model, so a page opened again shows the loaded list, not loading cells.
    @Test fun aPageOpenedAgainShowsTheListAlreadyLoaded() {
        val loaded = WallpaperEntity("image", "https://img/1.jpg", "https://img/1s.jpg")
        ViewModelProvider(activity)[HomeVm::class.java].results.value = hashMapOf("hot" to listOf(loaded))

        assertEquals(1, openPage().adapter!!.itemCount)
    }
}
