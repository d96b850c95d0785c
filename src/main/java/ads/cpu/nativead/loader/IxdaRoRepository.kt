/*
 * Loads native content ads through the Baidu mobads NativeCPUManager and returns them as
 * ApiResponse results. fetchAds runs on Dispatchers.IO and reads the ad settings and CPU config
 * from FontSettingsState, failing early at the first missing piece. It then calls requestAd, which
 * turns the SDK's listener callback into a suspend result. listArticles returns fixed channel
 * pairs per placement. cacheAd and getCachedAd share a map of weak references keyed by the pair's
 * second value, and both do nothing unless FontSettingsState reports isEnabled.
 */
package ads.cpu.nativead.loader

import app.auth.model.ParcelableStringPair
import app.codec2.decryptString
import app.common.util.AppContextHolder
import app.core.model.ApiResponse
import app.core.model.ValueCallback2
import app.data.repository.ItemRepository
import app.dispatch2.PluginHub
import app.fontscale.settings.FontSettingsState
import app.log.Logger
import app.parcel.holder.ConfigHolder
import app.prefs.PrefsFacade
import ad.cpu.feed.AdLoaderApi
import ad.cpu.feed.FeedSection
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.tk.pws.StringDecoder
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.jvm.JvmStatic
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IxdaRoRepository : ItemRepository {

    /**
     * Channel used by loadProfile, which has no channel argument of its own.
     */
    private val defaultChannel =
        ParcelableStringPair(decryptString(byteArrayOf(),225), decryptString(byteArrayOf(),189))
    /**
     * Holds ads only weakly, so a lookup can yield null once the ad has been garbage collected;
     * entries are never removed from the map.
     */
    private val adCache = HashMap<String, WeakReference<FeedSection>>()

    private suspend fun requestAd(
        page: String,
        style: Int,
        slot: String,
        channel: ParcelableStringPair
    ): ApiResponse<FeedSection>? {
        // The listener must call accept at most once, because a second resume throws
        // IllegalStateException; if it never calls accept, the caller stays suspended.
        return suspendCoroutine { continuation ->
            val adLoader = AdLoaderApi(decryptString(byteArrayOf(),109))
            adLoader.setChannel(channel)
            // The listener built here is the only path that resumes the continuation, so a null
            // result from the listener becomes requestAd's null return.
            val nativeCpuManager = NativeCPUManager(
                AppContextHolder.getContext(), slot,
                adLoader.IxdaRoListener(object : ValueCallback2<ApiResponse<FeedSection>> {
                    override fun accept(result: ApiResponse<FeedSection>?) {
                        continuation.resume(result)
                    }
                })
            )
            val ixdaRoRequestBuilder = CPUAdRequest.Builder()
            ixdaRoRequestBuilder.setDownloadAppConfirmPolicy(1)
            // Per-install user id, generated once and persisted
            var uid = PrefsFacade.getString3(StringDecoder.decode(byteArrayOf(),93),"")
            if (uid.isEmpty()) {
                uid = UUID.randomUUID().toString().replace(StringDecoder.decode(byteArrayOf(),232),"").substring(0, 16)
                PrefsFacade.setString(StringDecoder.decode(byteArrayOf(),49), uid)
            }
            ixdaRoRequestBuilder.setCustomUserId(uid)
            // Maps the app's font level to the landing page font size: 1 gives LARGE, 2 gives
            // EXTRA_LARGE, and any other level, such as 0 or 3, gives REGULAR.
            ixdaRoRequestBuilder.setLpFontSize(
                when (FontSettingsState.getInstance().getFontSizeLevel()) {
                    1 -> CpuLpFontSize.LARGE
                    2 -> CpuLpFontSize.EXTRA_LARGE
                    else -> CpuLpFontSize.REGULAR
                }
            )
            // The page name is resolved through PluginHub into the sub channel id that the request
            // carries.
            val sceneId = PluginHub.findValue(page)
            Logger.debug(ConfigHolder, decryptString(byteArrayOf(),27), StringDecoder.decode(byteArrayOf(),241) + slot + decryptString(byteArrayOf(),23) + sceneId)
            ixdaRoRequestBuilder.setSubChannelId(sceneId)
            nativeCpuManager.setRequestParameter(ixdaRoRequestBuilder.build())
            // 10000 ms, so the SDK is given ten seconds to load.
            nativeCpuManager.setRequestTimeoutMillis(10000)
            // A channel id that does not parse as an integer falls back to 1022; for example
            // "1080" loads channel 1080, while "abc" loads 1022.
            nativeCpuManager.loadAd(style, channel.second.toIntOrNull() ?: 1022, true)
        }
    }

    override suspend fun fetchAds(
        page: String,
        channel: ParcelableStringPair,
        style: Int
    ): ApiResponse<FeedSection> {
        // All checks and the SDK request run on the IO dispatcher; each missing prerequisite
        // returns its own failure message without calling the SDK.
        return withContext(Dispatchers.IO) {
            val settingsManager = FontSettingsState.getInstance().adSettings()
                ?: return@withContext ApiResponse.failure(message = decryptString(byteArrayOf(),206))
            val config = settingsManager.cpuConfig()
                ?: return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(),197))
            val slot = config.appId()
            // An appId that is null or empty stops the request here, before NativeCPUManager is
            // ever built with it.
            if (slot.isNullOrEmpty()) {
                return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(),210))
            }
            // A null from requestAd is turned into a failure, so callers always get a non-null
            // ApiResponse.
            requestAd(page, style, slot, channel)
                ?: ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(),36))
        }
    }

    /**
     * Always succeeds: placement 0 yields twelve pairs, placement 2 yields eight, and any other
     * value yields an empty list.
     */
    override suspend fun listArticles(placement: Int): ApiResponse<List<ParcelableStringPair>> {
        val items = ArrayList<ParcelableStringPair>()
        if (placement == 0) {
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),202), decryptString(byteArrayOf(),236)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),223), decryptString(byteArrayOf(),186)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),93), decryptString(byteArrayOf(),241)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),124), StringDecoder.decode(byteArrayOf(),145)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),14), StringDecoder.decode(byteArrayOf(),207)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),175), decryptString(byteArrayOf(),91)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),62), StringDecoder.decode(byteArrayOf(),18)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),84), StringDecoder.decode(byteArrayOf(),101)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),114), decryptString(byteArrayOf(),96)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),168), StringDecoder.decode(byteArrayOf(),68)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),232), decryptString(byteArrayOf(),217)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),95), StringDecoder.decode(byteArrayOf(),235)))
        } else if (placement == 2) {
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),109), StringDecoder.decode(byteArrayOf(),62)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),252), StringDecoder.decode(byteArrayOf(),227)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),254), decryptString(byteArrayOf(),33)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),254), decryptString(byteArrayOf(),248)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),242), decryptString(byteArrayOf(),199)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),221), decryptString(byteArrayOf(),236)))
            items.add(ParcelableStringPair(decryptString(byteArrayOf(),48), StringDecoder.decode(byteArrayOf(),103)))
            items.add(ParcelableStringPair(StringDecoder.decode(byteArrayOf(),56), decryptString(byteArrayOf(),9)))
        }
        return ApiResponse.success(items)
    }

    override suspend fun loadProfile(
        page: String,
        style: Int
    ): ApiResponse<FeedSection> {
        // Goes through fetchAds, so the same configuration checks and failures apply.
        return fetchAds(page, defaultChannel, style)
    }

    /**
     * Stores the ad under the second value of its gallery pair, replacing any earlier ad with the
     * same key; it returns false when caching is disabled or the ad has no gallery.
     */
    override suspend fun cacheAd(ad: FeedSection): Boolean {
        val idItem = ad.gallery
        if (FontSettingsState.getInstance().isEnabled && idItem != null) {
            adCache[idItem.second] = WeakReference(ad)
            return true
        }
        return false
    }

    /**
     * Returns null when caching is disabled, when nothing was stored for this channel's second
     * value, or when the stored ad has been collected.
     */
    override suspend fun getCachedAd(channel: ParcelableStringPair): FeedSection? {
        if (FontSettingsState.getInstance().isEnabled) {
            return adCache[channel.second]?.get()
        }
        return null
    }

    companion object {
        @JvmField
        val sourceTag: String = decryptString(byteArrayOf(),54)

        @JvmStatic
        fun getInstance(): IxdaRoRepository = instanceLazy.value

        /**
         * The default lazy mode is synchronized, so concurrent first calls to getInstance share a
         * single instance.
         */
        private val instanceLazy = lazy { IxdaRoRepository() }
    }

    /**
     * Runs on every construction and sets the SDK's process-wide permission flags before any
     * request is made.
     */
    init {
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        MobadsPermissionSettings.setPermissionAppList(true)
    }
}
