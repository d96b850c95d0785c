package app.account.sync

import ad.cpu.feed.FeedSection
import app.auth.model.ParcelableStringPair
import app.core.model.ApiResponse
import app.data.repository.ItemRepository
import app.fontscale.settings.FontSettingsState
import com.didi.drouter.api.DRouter
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The content sections of the current session: the list of sections, single pages of one and a
 * section by its id, from the ItemRepository registered with the router. Without one, the
 * answer is a failure. The session's key is the name of the plugin whose content is loaded.
 */
class SessionRepository private constructor() {
    private fun repository(): ItemRepository? = DRouter.build(ItemRepository::class.java).getService()

    fun getCurrentKey(): String? = FontSettingsState.getInstance().getFontValue()?.name

    suspend fun listItems(page: Int): ApiResponse<List<ParcelableStringPair>> {
        val repository = repository() ?: return ApiResponse.failure(message = NO_REPOSITORY)
        return suspendCoroutineUninterceptedOrReturn { repository.listArticles(page, it) }
    }

    suspend fun requestPage(channel: String, id: ParcelableStringPair?, page: Int): ApiResponse<FeedSection> {
        val repository = repository() ?: return ApiResponse.failure(message = NO_REPOSITORY)
        return suspendCoroutineUninterceptedOrReturn { repository.fetchSection(channel, id, page, it) }
    }

    suspend fun lookup(id: ParcelableStringPair): FeedSection? {
        val repository = repository() ?: return null
        return suspendCoroutineUninterceptedOrReturn { repository.getSection(id, it) }
    }

    companion object {
        private const val NO_REPOSITORY = "no item repository"
        private val shared by lazy { SessionRepository() }

        @JvmStatic
        fun getInstance(): SessionRepository = shared
    }
}
