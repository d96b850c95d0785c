/*
 * Tests PageRepository.instance against a fake ContentProvider registered under the "media"
 * authority, which records the URI of every delete and query. savePage must delete an image-typed
 * item from the images collection and a video-typed item from the video collection. For any other
 * type it must return 0 without a delete. On an empty store, loadAllPages must return nothing
 * after querying images and then video.
 */
package app.binding.transform

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.library.model.BookmarkItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The media pages: a page is removed from the media store collection of its type; the listing reads both
 *  collections. (Rows themselves are read by hidden column names, so a listing with rows is not testable.) */
@RunWith(RobolectricTestRunner::class)
class PageRepositoryTest {
    /**
     * Stands in for the system media store. delete always reports one row deleted, and query
     * returns an empty cursor with the requested columns (none if the projection is null).
     */
    class MediaStore : ContentProvider() {
        val deleted = mutableListOf<Uri>()
        val queried = mutableListOf<Uri>()
        override fun delete(uri: Uri, where: String?, args: Array<out String>?): Int { deleted += uri; return 1 }
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor {
            queried += u
            return MatrixCursor(p ?: arrayOf())
        }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * setupContentProvider creates this provider and registers it under "media", so MediaStore
     * content URIs used by the repository resolve to it.
     */
    private val store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
    private val repository = PageRepository.instance

    @Test fun savePageRemovesThePageFromTheCollectionOfItsType() = runBlocking {
        assertEquals(1, repository.savePage(app, BookmarkItem(id = 3L, path = "/p/a.jpg", fileType = "image/jpeg")))
        // Item 4 has a displayName but no path and is still deleted, so a path is not needed to
        // delete a video.
        assertEquals(1, repository.savePage(app, BookmarkItem(id = 4L, displayName = "b.mp4", fileType = "video/mp4")))
        assertEquals(0, repository.savePage(app, BookmarkItem(id = 5L, path = "/p/c.txt", fileType = "text/plain")))

        // parseId reads the trailing id of each URI. The list also fixes the order: the image
        // delete comes first, then the video.
        assertEquals(listOf(3L, 4L), store.deleted.map { ContentUris.parseId(it) })
        assertTrue(store.deleted[0].pathSegments.contains("images"))
        assertTrue(store.deleted[1].pathSegments.contains("video"))
    }

    @Test fun anEmptyMediaStoreListsNoPagesFromEitherCollection() = runBlocking {
        assertTrue(repository.loadAllPages(app).isEmpty())

        assertEquals(listOf("images", "video"), store.queried.map { it.pathSegments[1] })
    }
}
