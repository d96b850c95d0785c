package app.account.sync

import ad.cpu.feed.FeedSection
import ads.cpu.nativead.loader.IxdaRoFetcher
import app.core.model.ApiResponse
import app.data.repository.ContentService
import com.didi.drouter.api.DRouter

/**
 * The content feed that the pages and the home-screen widget read: the whole current feed and
 * single pages of it, from the ContentService registered with the router, else the app's own
 * [IxdaRoFetcher].
 */
class SessionHolder private constructor() {
    private fun service(): ContentService? = DRouter.build(ContentService::class.java).getService() ?: IxdaRoFetcher()

    suspend fun fetchCurrent(): ApiResponse<FeedSection> {
        val service = service() ?: return ApiResponse.failure(message = NO_SERVICE)
        return service.fetchAll()
    }

    suspend fun loadPage(genre: String, page: Int): ApiResponse<FeedSection> {
        val service = service() ?: return ApiResponse.failure(message = NO_SERVICE)
        return service.fetchPage(genre, page)
    }

    companion object {
        private const val NO_SERVICE = "no content service"
        private val shared by lazy { SessionHolder() }

        @JvmStatic
        fun getInstance(): SessionHolder = shared
    }
}
