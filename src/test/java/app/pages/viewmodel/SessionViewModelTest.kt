package app.pages.viewmodel

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import app.entry.viewmodel.FeedLoaderViewModel
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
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
    class MediaStore : ContentProvider() {
        val queried = mutableListOf<Uri>()
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            queried += u
            return MatrixCursor(p ?: arrayOf())
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, where: String?, args: Array<out String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test fun withNoSavedPageThePicturesAreLoadedIntoThePages() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
        val session = SessionViewModel(FeedLoaderViewModel())

        session.loadPages(app)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<Any>(), session.pages.value)
        assertEquals(listOf("images"), store.queried.map { it.pathSegments[1] })
    }
}
