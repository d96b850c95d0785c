/*
 * Runs ConfiguredTaskProvider's task on real files in filesDir, against a fake media provider
 * registered under "media". Each test creates a source file, runs the task and checks three
 * things: the copy at the path binCopy derives, the delete URIs the provider recorded, and the
 * CacheEvents the callback collected. A normal delete copies the file and deletes the image row,
 * but the task then throws SQLiteException before any event. A refused delete removes the source
 * from disk and reports PERMISSION_REQUIRED, for video as well as images. A missing source leads
 * to no delete and no event.
 */
package app.binding.transform.provider.impl

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Icon
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.context.AppContext
import app.library.model.BookmarkItem
import app.library.model.CacheEvent
import app.ui.base6.useTestApplication
import app.ui.util.StorageHelper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Recycling a picture or video: the file is copied into the bin, then removed from the media store or, when the
 *  store asks the user first, removed from disk with the outcome reported. */
@RunWith(RobolectricTestRunner::class)
class RecycleTaskTest {
    /** The media store: records each delete; refuses it with a user-grantable error while [refuse] is set. */
    class MediaStore : ContentProvider() {
        /**
         * Each delete URI is recorded before the refuse check, so refused deletes are counted too.
         */
        val deleted = mutableListOf<Uri>()
        /**
         * Set by a test before the task runs; it stays set for every later delete in that test.
         */
        var refuse = false
        override fun delete(uri: Uri, where: String?, args: Array<out String>?): Int {
            deleted += uri
            if (refuse) {
                // RemoteAction needs an icon and a PendingIntent, and FLAG_IMMUTABLE is required
                // for PendingIntents on newer Android versions.
                val ask = PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
                val icon = Icon.createWithResource(context, android.R.drawable.ic_delete)
                throw RecoverableSecurityException(SecurityException("owned"), "ask", RemoteAction(icon, "t", "d", ask))
            }
            return 1
        }
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * Registers the fake under "media", so the task's MediaStore deletes reach it and are
     * recorded.
     */
    private val store = Robolectric.setupContentProvider(MediaStore::class.java, "media")
    private val events = mutableListOf<CacheEvent>()

    /**
     * Runs before each test, so the code under test sees this application.
     */
    @Before fun setUp() {
        AppContext.application = app
        useTestApplication()
    }

    /**
     * Writes "pixels" into a file of that name, so the bin copy can be compared by content. Every
     * item shares id 7, which is why delete URIs end in 7.
     */
    private fun media(name: String, type: String) = File(app.filesDir, name).apply { writeText("pixels") }
        .let { BookmarkItem(id = 7L, path = it.path, fileType = type, displayName = name) }

    // As SelectionActivity runs it: the provider's task on the activity.
    private fun recycle(item: BookmarkItem) = ConfiguredTaskProvider(item, activity) { events += it }.createProvider().execute()

    /**
     * Where the bin copy of an item should be: StorageHelper's base directory joined with the
     * relative path derived from the source path.
     */
    private fun binCopy(item: BookmarkItem) = File(StorageHelper.baseDir(), StorageHelper.relativePath(item.path!!))

    @Test fun aPictureIsCopiedToTheBinAndDeletedFromTheMediaStoreButTheHiddenInsertSqlStopsItsRow() {
        val photo = media("a.jpg", "image/jpeg")

        // The recycle-bin row's INSERT is hidden text (RecycledDaoImpl, decode(…,103)): the insert throws, so the
        // row is not written and the callback never hears DELETED.
        assertThrows(SQLiteException::class.java) { recycle(photo) }

        // The copy is complete before the insert fails, so a failed run still leaves the bin copy
        // in place.
        assertEquals("pixels", binCopy(photo).readText())
        // The delete went to id 7 in the images collection, chosen from the image/jpeg type.
        assertEquals(listOf(7L), store.deleted.map { ContentUris.parseId(it) })
        assertTrue(store.deleted[0].pathSegments.contains("images"))
        // The insert threw before any event was sent, so the callback heard nothing.
        assertTrue(events.isEmpty())
    }

    @Test fun whenTheStoreAsksTheUserTheOriginalIsRemovedAndPermissionRequiredReported() {
        // Every delete in this test throws RecoverableSecurityException.
        store.refuse = true
        val photo = media("b.jpg", "image/jpeg")

        // The task still reports true even though the store refused the delete.
        assertTrue(recycle(photo))

        assertEquals(listOf(CacheEvent.PERMISSION_REQUIRED), events)
        // The source file is deleted from disk directly, while its copy stays in the bin.
        assertFalse(File(photo.path!!).exists())
        assertTrue(binCopy(photo).exists())
    }

    @Test fun aVideoGoesThroughTheVideoCollection() {
        store.refuse = true
        val clip = media("c.mp4", "video/mp4")

        assertTrue(recycle(clip))

        // single() also requires that exactly one delete was attempted.
        assertTrue(store.deleted.single().pathSegments.contains("video"))
        assertEquals(listOf(CacheEvent.PERMISSION_REQUIRED), events)
        assertFalse(File(clip.path!!).exists())
    }

    @Test fun aFileThatCannotBeCopiedStaysInTheMediaStore() {
        // The file is never created, so there is nothing to copy.
        val gone = BookmarkItem(id = 7L, path = File(app.filesDir, "none.jpg").path, fileType = "image/jpeg")

        assertTrue(recycle(gone))

        assertTrue(store.deleted.isEmpty())
        assertTrue(events.isEmpty())
    }
}
