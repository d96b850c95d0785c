/*
 * Hosts ListFragment for feature 9, whose controller is a PlaylistCard with three SortKeys given
 * in unsorted order. It checks that the adapter lists them by rank: rank 1, rank 2, then the entry
 * with -1. The shared controller map and the logger flag are restored after the test.
 */
package app.ui.banner2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.clean.PlaylistCard
import app.config.model.DownloadTask
import app.config.model.ItemList
import app.config.model.SortKey
import app.function.resolver.DelegateAdapter
import app.log3.AppLogger
import app.lottie.playback.AnimationViewModel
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

/** The result dialog's ranking page: the current feature's ranked entries, best rank first, unranked last. */
@RunWith(RobolectricTestRunner::class)
class ListFragmentTest {
    /**
     * Resets the shared controller map and turns the logger back on after the test.
     */
    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    @Test fun thePageListsTheFeaturesEntriesByRank() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false
        // A rank of -1 marks an entry as unranked. It sorts after every ranked entry even though
        // -1 is below 1 and 2.
        val unranked = SortKey(1, "c", "", -1)
        val second = SortKey(1, "b", "", 2)
        val first = SortKey(1, "a", "", 1)
        // createSpec supplies the feature's texts, and setItems gives the entries in unranked,
        // second, first order, so the page must reorder them.
        testControllers[9] = object : PlaylistCard() {
            override fun createSpec() = DownloadTask(9, "title9", "url9", "", "", "", "sub9", "sum9")
        }.apply { setItems(listOf(unranked, second, first)) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(9, listOf()))
        val page = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The adapter holds the same SortKey objects, reordered to first (rank 1), second (rank
        // 2), unranked (-1).
        assertEquals(listOf(first, second, unranked), (page.binding.recyclerView.adapter as DelegateAdapter).items)
    }
}
