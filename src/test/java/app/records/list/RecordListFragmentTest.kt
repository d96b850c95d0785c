package app.records.list

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.config.model.DownloadTask
import app.config.model.ItemList
import app.lottie.playback.AnimationViewModel
import app.lottie.playback.ItemAdapter
import app.reader.ads.slot.AdConfigs
import app.reader.ads.slot.BaseDialogController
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
    class Feature(private val id: Int) : BaseDialogController() {
        override fun createSpec() = DownloadTask(id, "title$id", "url$id", "", "", "", "sub$id", "sum$id")
    }

    // The feature controllers that AdConfigs keeps by id (the app's own controllers are not in the build yet).
    @Suppress("UNCHECKED_CAST")
    private val controllers get() = AdConfigs.getInstance().getControllers() as MutableMap<Int, BaseDialogController>

    @After fun clear() = controllers.clear()

    // Through FragmentBinder's adapters the first offered feature shows as a button row, the others as plain rows,
    // all on one screen.
    @Test fun theScreenListsEachOfferedFeature() {
        listOf(10, 27, 30, 31).forEach { controllers[it] = Feature(it) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity, ItemAdapter())[AnimationViewModel::class.java].selectItem(ItemList(10, listOf(27, 30, 31)))
        val page = RecordListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        val titles = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (row.findViewById<TextView>(R.id.znu_title) ?: row.findViewById(R.id.o70_title)).text.toString()
        }
        assertEquals(listOf("title27", "title30", "title31"), titles)
        assertEquals("title27", list.getChildAt(0).findViewById<TextView>(R.id.znu_title).text.toString())
    }
}
