package ads.cpu.nativead.loader

import ad.cpu.feed.CpuFeedLoader
import ad.cpu.feed.FeedSection
import app.auth.model.ParcelableStringPair
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.data.repository.ContentService
import app.dispatch2.PluginHub
import app.fontscale.settings.FontSettingsState
import app.prefs.PrefsFacade
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tk.pws.StringDecoder
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetcher that retrieves native content via the NativeCPUManager SDK.
 *
 * [fetchPage] loads with [FALLBACK_SLOT] and list scene 15,
 * [fetchAll] loads with [PRIMARY_SLOT] and list scene 19.
 */
class IxdaRoFetcher : ContentService {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 148)

        /**
         * Placement slot used by [fetchAll].
         */
        private val PRIMARY_SLOT = ParcelableStringPair(decryptString(byteArrayOf(), 138), decryptString(byteArrayOf(), 125))

        /**
         * Placement slot used by [fetchPage].
         */
        private val FALLBACK_SLOT = ParcelableStringPair(StringDecoder.decode(byteArrayOf(), 120), StringDecoder.decode(byteArrayOf(), 196))
    }

    /**
     * Fetches a page of content feed data.
     *
     * Resolves the app ID from the current settings state, then delegates
     * to [fetchWithCpu] using the fallback placement slot.
     *
     * @param keywords optional search/filter keywords
     * @param page the page number to load
     * @return API response wrapping a [FeedSection] or the failure
     */
    override suspend fun fetchPage(keywords: String?, page: Int): ApiResponse<FeedSection> =
        withContext(Dispatchers.IO) {
            val fontVale = FontSettingsState.getInstance().getFontValue()
                ?: return@withContext ApiResponse.failure(message = decryptString(byteArrayOf(), 4))
            val listener = fontVale.listener
                ?: return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 149))
            val appId = listener.appId
            if (appId.isNullOrEmpty()) {
                return@withContext ApiResponse.failure(message = decryptString(byteArrayOf(), 63))
            }
            fetchWithCpu(page, appId, FALLBACK_SLOT, 15, keywords)
        }

    /**
     * Fetches the content using the primary slot, page 1.
     *
     * Resolves the app ID from the current settings state, then delegates
     * to [fetchWithCpu] using the primary placement slot.
     *
     * @return API response wrapping a [FeedSection] or the failure
     */
    override suspend fun fetchAll(): ApiResponse<FeedSection> =
        withContext(Dispatchers.IO) {
            val fontValue = FontSettingsState.getInstance().getFontValue()
                ?: return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 237))
            val listener = fontValue.listener
                ?: return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 93))
            val appId = listener.appId
            if (appId.isNullOrEmpty()) {
                return@withContext ApiResponse.failure(message = decryptString(byteArrayOf(), 181))
            }
            fetchWithCpu(1, appId, PRIMARY_SLOT, 19, null)
        }

    /**
     * Loads CPU content by delegating to the NativeCPUManager SDK.
     *
     * Constructs the request with a custom user ID (read from preferences, or a
     * new 16-character random ID that is then stored), optional keywords, and app
     * download policy. The SDK fires a callback that resumes the coroutine.
     *
     * @param page the page index for the ad SDK
     * @param appId the SDK application ID
     * @param placement the placement slot identifier
     * @param adType the list scene code
     * @param keywords optional targeting keywords
     * @return API response from the SDK callback
     */
    private suspend fun fetchWithCpu(
        page: Int,
        appId: String,
        placement: ParcelableStringPair,
        adType: Int,
        keywords: String?
    ): ApiResponse<FeedSection> = suspendCoroutine { continuation ->
        val loader = CpuFeedLoader(StringDecoder.decode(byteArrayOf(), 214))
        loader.setPlacement(placement)
        val manager = NativeCPUManager(
            AppContextHolder.context,
            appId,
            loader.Listener(object : ValueCallback2<ApiResponse<FeedSection>> {
                override fun accept(any: ApiResponse<FeedSection>) {
                    continuation.resume(any)
                }
            })
        )
        val requestBuilder = CPUAdRequest.Builder()
        requestBuilder.setDownloadAppConfirmPolicy(1)
        val cachedId = PrefsFacade.getString3(StringDecoder.decode(byteArrayOf(), 169), "")
        val userId = if (cachedId.isEmpty()) {
            UUID.randomUUID().toString()
                .replace(decryptString(byteArrayOf(), 101), "")
                .substring(0, 16)
                .also { PrefsFacade.setString(decryptString(byteArrayOf(), 230), it) }
        } else {
            cachedId
        }
        requestBuilder.setCustomUserId(userId)
        requestBuilder.setListScene(adType)
        if (!keywords.isNullOrEmpty()) {
            requestBuilder.setKeyWords(keywords)
        }
        requestBuilder.addExtra(decryptString(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 217))
        val fontSize = when (FontSettingsState.getInstance().getFontLevel()) {
            0 -> CpuLpFontSize.REGULAR
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
        requestBuilder.setLpFontSize(fontSize)
        requestBuilder.setSubChannelId(PluginHub.findValue(""))
        manager.setRequestParameter(requestBuilder.build())
        manager.setRequestTimeoutMillis(10000)
        val slotId = placement.second.toIntOrNull() ?: 1022
        manager.loadAd(page, slotId, true)
    }
}
