/*
 * Loads feed pages through the loader and publishes them on two LiveData streams, one for
 * refreshes and one for appended pages. It also spaces LoadRequest entries through item lists.
 * requestFeed runs inside a launched coroutine and takes its page number from a shared atomic
 * counter. When a refresh fails, it falls back to a session lookup. insertAds keeps isFirstLoad
 * and lastOffset between calls so spacing carries across pages, and a refresh resets both.
 * Ad-related work is skipped while the font settings dialog flag is set.
 */
package app.paging.loader

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ad.cpu.feed.FeedSection
import ad.cpu.feed.LoadRequest
import app.ads.manager.AdManager
import app.auth.model.ParcelableStringPair
import app.codec2.decryptString
import app.core.model.ApiResponse
import app.coroutines.CoroutineLauncher
import app.ixdaro.loader.IxdaRoLoader
import app.dispatch2.MessageBuilder
import app.fontscale.settings.FontSettingsState
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

class ActivityTracker(private val ixdaRoLoader: IxdaRoLoader) {

    companion object {
        private val LOG_TAG = decryptString(byteArrayOf(), 189)
        val TAG = decryptString(byteArrayOf(), 216)
        const val DEBUG = true
    }

    private val pageCounter = AtomicInteger(0)
    private var isFirstLoad = true
    private var lastOffset = 0

    val refreshLiveData = MutableLiveData<ApiResponse<FeedSection>>()
    val loadMoreLiveData = MutableLiveData<ApiResponse<FeedSection>>()

    /**
     * Posts to refreshLiveData only when param is non-null and the lookup returns a feed;
     * otherwise nothing is emitted.
     */
    private suspend fun loadPage(param: ParcelableStringPair?) {
        param?.let { ixdaRoLoader.lookupSession(it) }?.let { feed ->
            refreshLiveData.value = ApiResponse.success(feed)
        }
    }

    // Inserts a load request after every interval of items, carrying the remainder over to the next page.
    fun insertAds(context: Context, isRefresh: Boolean, source: List<Any>): List<Any> {
        if (FontSettingsState.getInstance().showDialog) {
            return source
        }

        val result = source.toMutableList()
        if (isRefresh) {
            isFirstLoad = true
            lastOffset = 0
        }

        val startIndex = computeStartIndex()
        // Example with minLevel 3, maxLevel 5 and 10 items on a first load: inserts land at 3 and
        // 9, and the loop stops at 15, so lastOffset = 12 - (15 - 5) = 2. The next page then
        // starts at 5 - 2 = 3.
        var currentIndex = maxOf(startIndex - lastOffset, 0)

        while (currentIndex < result.size) {
            result.add(
                currentIndex,
                LoadRequest(
                    StringDecoder.decode(byteArrayOf(), 66),
                    MessageBuilder.buildRender(currentIndex + 1),
                    MessageBuilder.randomTemplate(currentIndex + 1)
                )
            )
            isFirstLoad = false
            // isFirstLoad is already false here, so every gap after the first insert uses
            // maxLevel.
            currentIndex += computeStartIndex() + 1
        }

        lastOffset = result.size - (currentIndex - computeStartIndex())
        return result
    }

    private fun computeStartIndex(): Int {
        return if (isFirstLoad)
            FontSettingsState.getInstance().minLevel
        else
            FontSettingsState.getInstance().maxLevel
    }

    fun requestFeed(key: String, isRefresh: Boolean, param: ParcelableStringPair?) {
        CoroutineLauncher.instance.launch {
            if (!FontSettingsState.getInstance().showDialog && AdManager.getInstance().getPriority(decryptString(byteArrayOf(), 182)) < 2) {
                AdManager.getInstance().loadTag(decryptString(byteArrayOf(), 74))
            }

            // The counter advances only on success, so a failed load-more retries the same page.
            val pageIndex = if (isRefresh) 1 else pageCounter.get() + 1
            val response = ixdaRoLoader.loadPage(key, param, pageIndex)
            if (response.isSuccess()) {
                pageCounter.set(pageIndex)
            }

            if (isRefresh) {
                refreshLiveData.value = response
                // The failed response is posted first; a session feed found afterwards replaces
                // it.
                if (!response.isSuccess()) {
                    loadPage(param)
                }
            } else {
                loadMoreLiveData.value = response
            }

            if (!FontSettingsState.getInstance().showDialog && AdManager.getInstance().getPriority(StringDecoder.decode(byteArrayOf(), 35)) < 4) {
                AdManager.getInstance().loadTag(decryptString(byteArrayOf(), 162))
            }
        }
    }
}
