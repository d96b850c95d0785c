package app.entry.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.binding.transform.PageRepository
import app.library.model.BookmarkItem
import app.library.model.Tag

/**
 * The photo and video repository of the swipe-select screens: loads the media store's pictures and videos
 * through [PageRepository] and keeps each result in its own list.
 */
class FeedLoaderViewModel(private val pages: PageRepository = PageRepository.instance) {
    private val networkItems = MutableLiveData<List<BookmarkItem>>()
    private val cacheResults = MutableLiveData<List<BookmarkItem>>()
    private val localItems = MutableLiveData<List<BookmarkItem>>()
    private val mergedLists = MutableLiveData<List<Tag>>()

    /** The pictures (or videos) of one folder, as [loadCachedOrFetch] and [loadFromNetwork] load them. */
    fun getNetworkItems(): MutableLiveData<List<BookmarkItem>> = networkItems

    /** One page of pictures, as [loadCachedItems] loads it. */
    fun getCacheResults(): MutableLiveData<List<BookmarkItem>> = cacheResults

    /** One page of videos, as [loadLocalItems] loads it. */
    fun getLocalItems(): MutableLiveData<List<BookmarkItem>> = localItems

    /** All pictures and videos together, as [loadAllLists] loads them. */
    fun getMergedLists(): MutableLiveData<List<Tag>> = mergedLists

    /** The pictures of the folder [key]. */
    suspend fun loadCachedOrFetch(context: Context, key: String) {
        networkItems.postValue(pages.findCachedPages(context, key))
    }

    /** One page of the folder [key]: videos when [mode] names a video MIME type, else pictures. */
    suspend fun loadFromNetwork(context: Context, key: String, page: Int, perPage: Int, mode: String) {
        // The kind is told by the MIME prefix, as BookmarkItem.isVideo tells it
        val items = if (mode.startsWith("video")) pages.fetchPages(context, key, page, perPage)
        else pages.loadPages(context, key, page, perPage)
        networkItems.postValue(items)
    }

    suspend fun loadAllLists(context: Context) {
        mergedLists.postValue(pages.loadAllPages(context))
    }

    suspend fun loadCachedItems(context: Context, folder: String, page: Int, pageSize: Int) {
        cacheResults.postValue(pages.loadPages(context, folder, page, pageSize))
    }

    suspend fun loadLocalItems(context: Context, folder: String, page: Int, pageSize: Int) {
        localItems.postValue(pages.fetchPages(context, folder, page, pageSize))
    }
}
