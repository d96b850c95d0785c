/*
 * Loads one conversation's list page by page through fetcher and splices load-request items into
 * each page. start records the conversation id and the title, then makes the first fetch. Later
 * fetchPage(false) calls ask for the page after the last one that loaded. insertLoadingItems keeps
 * isFirstLoad and lastOffset between calls, so pages must reach it in display order, with a
 * refresh first.
 */
package app.chat.pages.viewmodel

import androidx.lifecycle.MutableLiveData
import ad.cpu.feed.FeedSection
import ad.cpu.feed.LoadRequest
import app.base.BaseViewModel
import app.core.model.ApiResponse
import app.dispatch2.MessageBuilder
import app.fontscale.settings.FontSettingsState
import app.ixdaro.loader.PluginFetcher
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

/** Pages of one conversation's list through [fetcher]: the first page, the pages after it, and load requests among the items. */
class PagedListViewModel(private val fetcher: PluginFetcher) : BaseViewModel() {

    /**
     * The last page that loaded successfully. A failed fetch leaves it unchanged, so the next
     * append asks for the same page again.
     */
    private val pageCounter = AtomicInteger(0)
    private var isFirstLoad = true
    private var lastOffset = 0

    var keyword: String = ""
        private set
    var title: String = ""
        private set

    val refreshResult = MutableLiveData<ApiResponse<FeedSection>>()
    val appendResult = MutableLiveData<ApiResponse<FeedSection>>()

    fun start(conversationId: String, title: String) {
        keyword = conversationId
        this.title = title
        fetchPage(refresh = true)
    }

    fun fetchPage(refresh: Boolean) {
        launch {
            val page = if (refresh) 1 else pageCounter.get() + 1
            val response = fetcher.loadPlugin(keyword, page)
            if (response.isSuccess()) pageCounter.set(page)
            // A refresh result goes to refreshResult and an append result to appendResult, failed
            // responses included.
            if (refresh) refreshResult.value = response else appendResult.value = response
        }
    }

    // Inserts a load request after every interval of items, carrying the remainder over to the next page (as ActivityTracker.insertAds).
    fun insertLoadingItems(isRefresh: Boolean, source: List<Any>): List<Any> {
        val state = FontSettingsState.getInstance()
        // While showDialog is set, the page is returned untouched and the offset state is not
        // changed.
        if (state.showDialog) return source
        val result = source.toMutableList()
        if (isRefresh) {
            isFirstLoad = true
            lastOffset = 0
        }
        // The first gap is shortened by the items already shown after the last request. Example:
        // with minLevel 2 and maxLevel 3, a refresh with 5 items starts at index 2. A request is
        // inserted there, the index steps by 3 + 1 to 6, and the loop ends; lastOffset becomes 6 -
        // (6 - 3) = 3. The next 5-item page then starts at max(3 - 3, 0) = 0.
        var currentIndex = maxOf(startIndex(state) - lastOffset, 0)
        while (currentIndex < result.size) {
            result.add(
                currentIndex,
                LoadRequest(
                    StringDecoder.decode(byteArrayOf(), 66),
                    MessageBuilder.buildRender(currentIndex + 1),
                    MessageBuilder.randomTemplate(currentIndex + 1),
                ),
            )
            isFirstLoad = false
            // isFirstLoad is already false at this point, so every step after the first insertion
            // uses maxLevel: the inserted item plus maxLevel list items.
            currentIndex += startIndex(state) + 1
        }
        // The number of items after the last inserted request. The next call subtracts it from its
        // first gap.
        lastOffset = result.size - (currentIndex - startIndex(state))
        return result
    }

    private fun startIndex(state: FontSettingsState): Int = if (isFirstLoad) state.minLevel else state.maxLevel
}
