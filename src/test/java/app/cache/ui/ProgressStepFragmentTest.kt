package app.cache.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.cache.clean.BaseCheck
import app.config.model.ItemList
import app.core.model.ValueCallback2
import app.log3.AppLogger
import app.lottie.playback.AnimationViewModel
import app.reader.ads.slot.testControllers
import app.runtime.AppContext
import com.ginkgo.android.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressStepFragmentTest {
    private lateinit var activity: FragmentActivity
    private lateinit var page: ProgressStepFragment
    private lateinit var junk: File
    private var cleaned: Boolean? = null

    // The junk clean page (the cache feature's first screen) at its step after the scan: the cache files listed, all selected.
    @Before fun openAfterScan() {
        AppContext.init(RuntimeEnvironment.getApplication())
        AppLogger.getInstance().isEnabled = false
        testControllers[10] = BaseCheck()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ViewModelProvider(activity)[AnimationViewModel::class.java].selectItem(ItemList(10, listOf()))
        junk = File(activity.cacheDir, "junk/a.tmp").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        page = ProgressStepFragment.newInstance(ValueCallback2 { })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        page.observeError(ValueCallback2 { cleaned = it })
        idle()
    }

    @After fun clear() { testControllers.clear(); AppLogger.getInstance().isEnabled = true }

    // The clean button deletes the selected files, ends the page's clean step and leaves the freed size for the clear page.
    @Test fun cleansTheFoundCacheFiles() {
        assertEquals(3000L, selectedSize())

        cleanAndWait()

        assertEquals(true, cleaned)
        assertFalse(junk.exists())
        assertEquals(3000L, selectedSize())
    }

    // The group's check mark takes the group out of the clean: nothing is deleted.
    @Test fun aGroupWhoseCheckIsClearedStays() {
        // The scan's groups reach the list from a worker thread; frames lay it out until the first group shows.
        val until = System.currentTimeMillis() + 5000
        fun groupCheck() = page.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.group_check)
        while (groupCheck() == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
        groupCheck()!!.performClick()
        assertEquals(0L, selectedSize())

        cleanAndWait()

        assertEquals(true, cleaned)
        assertTrue(junk.exists())
    }

    private fun selectedSize() = ViewModelProvider(activity, CacheViewModelFactory())[DownloadViewModel::class.java].getTotalSize()

    private fun cleanAndWait() {
        page.binding.emptyText.performClick()
        val until = System.currentTimeMillis() + 5000
        while (cleaned == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            idle()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
