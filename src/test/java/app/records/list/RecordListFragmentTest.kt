/*
 * Features 10, 27, 30 and 31 are registered, and item 10 is selected with 27, 30 and 31 to follow.
 * The result screen's list must then show exactly the three follow-up features' titles, in order.
 * The first row uses the button layout, whose title view has its own id, and the rest use the
 * plain one.
 */
package app.records.list

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.ItemList
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.reader.ads.slot.TestFeature
import app.reader.ads.slot.testControllers
import com.ginkgo.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The result screen's list of features offered next (BaseDialogController.showDialogByGroupId opens it). */
@RunWith(RobolectricTestRunner::class)
class RecordListFragmentTest {
    /**
     * The controller map is shared across tests, so it is emptied after each one.
     */
    @After fun clear() = testControllers.clear()

    // Through FragmentBinder's adapters the first offered feature shows as a button row, the others as plain rows,
    // all on one screen.
    @Test fun theScreenListsEachOfferedFeature() {
        // Feature 10 is registered too, as the current item, but its title is not among the rows.
        listOf(10, 27, 30, 31).forEach { testControllers[it] = TestFeature(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ItemAdapter is passed as the provider's factory, and the selection goes into the
        // activity-scoped view model the page reads.
        ViewModelProvider(activity, ItemAdapter())[AnimationViewModel::class.java].selectItem(ItemList(10, listOf(27, 30, 31)))
        val page = RecordListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        // Each row has one of the two title ids. The elvis takes the plain id when the button-row
        // id is absent.
        val titles = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.znu_title) ?: row.findViewById(R.id.o70_title)).text.toString()
        }
        // The current feature 10 is left out, and the follow-ups keep their given order.
        assertEquals(listOf("title27", "title30", "title31"), titles)
        // Only the first row carries the button layout's title id.
        assertEquals("title27", list.getChildAt(0).findViewById<TextView>(R.id.znu_title).text.toString())
    }
}
