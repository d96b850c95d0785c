/*
 * Exposes four lists held as LiveData by a FeedLoaderViewModel and forwards each load request to
 * it in a coroutine on viewModelScope. The repository fills those same LiveData objects, so
 * observers of this ViewModel receive its results without copying. A nested factory builds the
 * ViewModel around a supplied repository.
 */
package app.entry.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.tk.pws.StringCipher as StringProvider
import app.library.model.BookmarkItem
import app.library.model.Tag
import app.ui.base2.BaseViewModel
import com.tk.pws.StringDecoder
import kotlinx.coroutines.launch

class ItemViewModel(private val repository: FeedLoaderViewModel) : BaseViewModel() {
    /**
     * Each field is fetched once at construction, so later values posted by the repository arrive
     * through these same instances.
     */
    val liveItems: MutableLiveData<List<BookmarkItem>> = repository.getCacheResults()
    val liveFeatured: MutableLiveData<List<BookmarkItem>> = repository.getLocalItems()
    val liveSearchResults: MutableLiveData<List<BookmarkItem>> = repository.getNetworkItems()
    val liveDetails: MutableLiveData<List<Tag>> = repository.getMergedLists()

    fun refresh(context: Context) {
        // The call returns at once; the launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            repository.loadAllLists(context)
        }
    }

    /**
     * With the defaults, this requests page 1 with no practical size cap, since itemsPerPage is
     * Int.MAX_VALUE.
     */
    fun loadPage(context: Context, page: String = "", pageNumber: Int = 1, itemsPerPage: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.loadCachedItems(context, page, pageNumber, itemsPerPage)
        }
    }

    fun fetchMerged(
        context: Context,
        category: String = StringProvider.decryptString(byteArrayOf(), 218),
        sortOption: Int = 1,
        limit: Int = Int.MAX_VALUE,
        categoryName: String = StringDecoder.decode(byteArrayOf(), 90)
    ) {
        viewModelScope.launch {
            repository.loadFromNetwork(context, category, sortOption, limit, categoryName)
        }
    }

    fun loadDetails(context: Context, id: String = "", categoryId: Int = 1, limit: Int = Int.MAX_VALUE) {
        viewModelScope.launch {
            repository.loadLocalItems(context, id, categoryId, limit)
        }
    }

    fun setSearchResults(list: List<BookmarkItem>) {
        // postValue may be called from any thread; if it is called several times before the main
        // thread runs, only the last list is delivered.
        liveSearchResults.postValue(list)
    }

    companion object {

        @JvmField
        val TAG: String = StringProvider.decryptString(byteArrayOf(), 14)
    }

    class ViewModelFactory(private val repository: FeedLoaderViewModel) :
        ViewModelProvider.Factory {

        /**
         * modelClass is ignored, so this always builds an ItemViewModel whatever class is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ItemViewModel(repository) as T
        }
    }
}
