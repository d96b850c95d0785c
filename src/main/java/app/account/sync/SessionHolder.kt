package app.account.sync

import ad.cpu.feed.FeedSection
import app.core.model.ApiResponse
import app.data.repository.ContentService
import com.didi.drouter.api.DRouter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The content feed that the pages and the home-screen widget read: the whole current feed and
 * single pages of it, from the ContentService registered with the router. Without one, the
 * answer is a failure.
 */
class SessionHolder private constructor() {
    private fun service(): ContentService? = DRouter.build(ContentService::class.java).getService()

    suspend fun fetchCurrent(): ApiResponse<FeedSection> {
        val service = service() ?: return ApiResponse.failure(message = NO_SERVICE)
        return suspendCoroutineUninterceptedOrReturn { service.fetchAll(it) }
    }

    suspend fun loadPage(genre: String, page: Int): ApiResponse<FeedSection> {
        val service = service() ?: return ApiResponse.failure(message = NO_SERVICE)
        return suspendCoroutineUninterceptedOrReturn { service.fetchPage(genre, page, it) }
    }

    companion object {
        private const val NO_SERVICE = "no content service"
        private val shared by lazy { SessionHolder() }

        @JvmStatic
        fun getInstance(): SessionHolder = shared
    }
}
