/*
 * Keeps screen state for a list of bookmark items. pages comes straight from the repository's
 * network LiveData, counter is an in-memory count, and the timestamp and selected item live in
 * LocalStore. loadPages looks in LocalStore for a selected item that has a value: if one is there
 * it loads that single item through loadCachedOrFetch, otherwise it fetches the page list from the
 * network. Both loads run in viewModelScope coroutines, so they end when the ViewModel is cleared.
 */
package app.pages.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.entry.viewmodel.FeedLoaderViewModel
import app.library.model.BookmarkItem
import app.storage.LocalStore
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import kotlinx.coroutines.launch

class SessionViewModel(private val repository: FeedLoaderViewModel) : BaseViewModel() {
    val pages: MutableLiveData<List<BookmarkItem>> = repository.getNetworkItems()
    val counter = MutableLiveData<Long>()
    private val manager: LocalStore by lazy {
        LocalStore
    }

    val currentTime: Long
        get() = manager.timestamp

    init {
        counter.value = 0L
    }

    fun addCount(add: Long) {
        // The init block sets counter to 0 and setCount only writes non-null Longs, so the !!
        // holds; a count of 3 plus addCount(4) gives 7.
        val curr = counter.value!!
        counter.value = curr + add
    }

    fun addTime(add: Long) {
        val curr = currentTime
        // Reads then writes LocalStore, so a timestamp of 100 with add 20 stores 120.
        manager.timestamp = curr + add
    }


    /**
     * Calls clearFlag again on every read; the result is not cached.
     */
    val isReady: Boolean
        get() = manager.clearFlag()

    fun setCount(l: Long) {
        counter.value = l
    }


    private fun ifPageLoaded(
        whenLoaded: (BookmarkItem) -> Unit,
        whenUnloaded: () -> Unit
    ) {
        // A stored item only counts as loaded when it also carries a value
        val value: BookmarkItem? = manager.user
        if (value != null && value.value != null) whenLoaded(value) else whenUnloaded()
    }

    fun selectPage(page: BookmarkItem) { manager.user = page }

    fun loadItem(context: Context, key: String) {
        viewModelScope.launch {
            repository.loadCachedOrFetch(context, key)
        }
    }


    fun loadPages(
        context: Context,
        key: String = StringDecoder.decode(byteArrayOf(), 159),
        page: Int = 1,
        perPage: Int = Int.MAX_VALUE,
        mode: String = StringDecoder.decode(byteArrayOf(), 78)
    ) {
        // The item's value, turned into a string, becomes the key for the single-item load.
        val callback = { user: BookmarkItem ->
            loadItem(context, user.value.toString())
        }

        val ifEmpty = {
            viewModelScope.launch {
                repository.loadFromNetwork(
                    context, key, page, perPage, mode
                )
            }
            Unit
        }

        ifPageLoaded(callback, ifEmpty)
    }


    class SessionViewModelFactory(
        private val repository: FeedLoaderViewModel
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return SessionViewModel(repository) as T
        }
    }
}
