/*
 * Routes page requests to four sources: an image store for folder lookups, full local loads and
 * image saves, a video source for video saves and paged fetches, and two loaders whose lists are
 * merged into tags. One shared instance lives in the companion object.
 */
package app.binding.transform

import android.content.Context
import app.data.source2.ImageLoader
import app.data.source2.ImageStore
import app.data.source2.MediaStoreVideoSource
import app.data.source2.VideoLoader
import app.library.model.BookmarkItem
import app.library.model.Tag
import com.tk.pws.StringDecoder

class PageRepository {

    private var localSource = ImageStore()
    private var remoteSource = MediaStoreVideoSource()
    private var favoriteSource = ImageLoader()
    private var downloadSource = VideoLoader()

    fun findCachedPages(ctx: Context, folder: String): List<BookmarkItem> {
        return localSource.loadItemsByFolder(ctx, folder)
    }

    /**
     * The image check runs before the video check, and a page that is neither is not saved and
     * yields 0.
     */
    suspend fun savePage(ctx: Context, page: BookmarkItem): Int {
        return when {
            page.isImage() -> localSource.syncItems(ctx, page, null)
            page.isVideo() -> remoteSource.syncItems(ctx, page, null)
            else -> 0
        }
    }

    /**
     * With pageSize at Int.MAX_VALUE, page 1 returns every matching item; fetchPages instead
     * defaults to 24 per page.
     */
    fun loadPages(ctx: Context, folder: String = "", page: Int = 1, pageSize: Int = Int.MAX_VALUE): List<BookmarkItem> {
        return localSource.queryPage(ctx, folder, page, pageSize)
    }

    suspend fun fetchPages(ctx: Context, folder: String = "", page: Int = 1, pageSize: Int = 24): List<BookmarkItem> {
        return remoteSource.queryPage(ctx, folder, page, pageSize)
    }

    companion object {
        /**
         * The repository is built on the first read of instance, with no locking.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.NONE) { PageRepository() }
        val instance by instanceLazy
        val settingsKey: String = StringDecoder.decryptString(byteArrayOf(), 202)
    }

    /**
     * A null list from either loader is skipped, so favorites come first, then downloads, and two
     * nulls give an empty list.
     */
    suspend fun loadAllPages(ctx: Context): List<Tag> {
        val favorites = favoriteSource.listItems(ctx)
        val downloads = downloadSource.listItems(ctx)
        return buildList {
            favorites?.let { addAll(it) }
            downloads?.let { addAll(it) }
        }
    }
}
