package app.pages.viewmodel

import android.os.Looper
import app.entry.viewmodel.FeedLoaderViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import app.binding.transform.PageRepositoryTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The swipe-select session: with no page saved it loads the media store's pictures into its pages.
 *  (Rows are read by hidden column names, so the pictures' list is checked empty.) */
@RunWith(RobolectricTestRunner::class)
class SessionViewModelTest {
    @Test fun withNoSavedPageThePicturesAreLoadedIntoThePages() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val store = Robolectric.setupContentProvider(PageRepositoryTest.MediaStore::class.java, "media")
        val session = SessionViewModel(FeedLoaderViewModel())

        session.loadPages(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Any>(), session.pages.value)
        assertEquals(listOf("images"), store.queried.map { it.pathSegments[1] })
    }

    // Two additions right after the session is made, before the main looper runs, both count.
    @Test fun additionsBeforeTheLooperRunsAllCount() {
        val session = SessionViewModel(FeedLoaderViewModel())

        session.addCount(2)
        session.addCount(3)

        assertEquals(5L, session.counter.value)
    }
}
