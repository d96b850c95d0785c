package app.ixdaro.loader

import ad.cpu.feed.FeedSection
import app.account.sync.SessionRepository
import app.account.sync.SyncManager
import app.auth.model.ParcelableStringPair
import app.core.model.ApiResponse
import app.fontscale.settings.FontSettingsState
import com.tk.pws.StringDecoder

/**
 * Loads native content feeds, serving the entries held by [SyncManager]
 * when they match the current key and otherwise delegating to [SessionRepository].
 */
class IxdaRoLoader {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 57)
    }

    /**
     * Looks up the feed section for the given placement through the session repository.
     *
     * @param placement the placement identifier for the ad slot
     * @return the feed section returned by the repository
     */
    suspend fun lookupSession(placement: ParcelableStringPair): FeedSection? {
        return SessionRepository.getInstance().lookup(placement)
    }

    /**
     * Returns a page of content.
     *
     * When the sync manager holds an entry for the current key and the same placement,
     * that entry is returned once and then cleared; otherwise the repository is asked.
     *
     * @param placement the placement identifier
     * @param pair the placement pair, may be null
     * @param page the page number
     * @return API response containing the feed section
     */
    suspend fun loadPage(placement: String, pair: ParcelableStringPair?, page: Int): ApiResponse<FeedSection> {
        val cachedId = SyncManager.getInstance().getAccountId()
        val currentId = SessionRepository.getInstance().getCurrentKey()
        if (cachedId == currentId && pair?.second == SyncManager.getInstance().getItemKey()) {
            val cached = SyncManager.getInstance().getCurrentAccount()
            if (cached != null) {
                SyncManager.getInstance().clearAccount()
                return ApiResponse.success(cached)
            }
        }
        return SessionRepository.getInstance().requestPage(placement, pair, page)
    }

    /**
     * Fetches the list of placement pairs for the specified level.
     *
     * Returns cached data immediately when available; otherwise delegates
     * to the repository.
     *
     * @param level the level identifier used to scope the query
     * @return API response with the list of placement pairs
     */
    suspend fun fetchCachedList(level: Int): ApiResponse<List<ParcelableStringPair>> {
        val cachedId = SyncManager.getInstance().getAccountId()
        val currentId = SessionRepository.getInstance().getCurrentKey()
        if (cachedId == currentId && level == FontSettingsState.getInstance().pendingLevel) {
            val cached = SyncManager.getInstance().getCachedItems()
            if (!cached.isNullOrEmpty()) {
                return ApiResponse.success(cached)
            }
        }
        return SessionRepository.getInstance().listItems(level)
    }
}
