/*
 * Adapts the FragmentFactory interface onto app services: session repositories for data,
 * SyncManager for account state, WidgetUpdater for widget checks, and fragment builders for pages.
 * Each data fetch starts a coroutine through CoroutineLauncher and returns at once, delivering an
 * ApiResponse to the callback later. Feed results have their data cast to FeedSection and its
 * items unwrapped, while failures carry the source result's message.
 */
package app.constant

import androidx.fragment.app.Fragment
import app.account.sync.SessionHolder
import app.account.sync.SessionRepository
import app.account.sync.SyncManager
import app.auth.model.MediaRecord
import app.auth.model.ParcelableStringPair
import app.chat.pages.viewmodel.ListFragment
import app.common.util.AppContextHolder
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.coroutines.CoroutineLauncher
import app.fontscale.settings.FragmentFactory
import app.receiver.ContentFragment
import app.widget.manager.WidgetUpdater
import ad.cpu.feed.FeedSection

class PageBridge : FragmentFactory {

    /**
     * The ApiResponse from listItems goes to the callback unchanged, with no unwrapping.
     */
    override fun fetchPairs(index: Int, callback: ValueCallback2<ApiResponse<List<ParcelableStringPair>>>) {
        CoroutineLauncher.instance.launch {
            val result = SessionRepository.getInstance().listItems(index)
            callback.accept(result)
        }
    }

    override fun fetchRecords(page: Int, callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        CoroutineLauncher.instance.launch {
            // Passes an empty string and no pair, so this page request is unfiltered.
            val result = SessionRepository.getInstance().requestPage("", null, page)
            // The data must be null or a FeedSection, since the cast throws for any other type.
            // Null data or null items go to the failure branch, but an empty list still counts as
            // success.
            val items = (result.data as FeedSection?)?.items
            if (items != null) {
                callback.accept(ApiResponse.success(items))
            } else {
                callback.accept(ApiResponse.failure(message = result.message))
            }
        }
    }

    override fun queryMediaRecords(pair: ParcelableStringPair, page: Int, callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        CoroutineLauncher.instance.launch {
            // Same flow as fetchRecords, except the pair is passed through to requestPage.
            val result = SessionRepository.getInstance().requestPage("", pair, page)
            val items = (result.data as FeedSection?)?.items
            if (items != null) {
                callback.accept(ApiResponse.success(items))
            } else {
                callback.accept(ApiResponse.failure(message = result.message))
            }
        }
    }

    override fun fetchAllRecords(callback: ValueCallback2<ApiResponse<List<MediaRecord>>>) {
        CoroutineLauncher.instance.launch {
            val result = SessionHolder.getInstance().fetchCurrent()
            val items = (result.data as FeedSection?)?.items
            // Unlike the paged fetches, an empty list is reported as failure here.
            if (items != null && items.isNotEmpty()) {
                callback.accept(ApiResponse.success(items))
            } else {
                callback.accept(ApiResponse.failure(message = result.message))
            }
        }
    }

    override fun checkEnabled(callback: ValueCallback2<Boolean>) {
        // No coroutine is launched here, and the callback is handed straight to syncWithCallback.
        SyncManager.getInstance().syncWithCallback(callback)
    }

    override fun isLoaded(): Boolean = SyncManager.getInstance().hasAccount()

    override fun isWidgetEnabled(): Boolean = WidgetUpdater.hasWidgetInstalled(AppContextHolder.getContext())

    override fun isLegacy(): Boolean =
        WidgetUpdater.requestPinWidget(AppContextHolder.getContext())

    override fun createFragment(category: Int, contentType: String): Fragment =
        ContentFragment.create(category, contentType)

    override fun createFragmentByName(className: String, tabId: String): Fragment? =
        ListFragment.newInstance(className, tabId)
}
