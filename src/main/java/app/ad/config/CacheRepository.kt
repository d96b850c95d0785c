/*
 * Singleton that holds ad slot entries and picks which data source serves slot configuration
 * requests. `observe` goes one of two ways. When the session is not flagged, it uses
 * `activeCache`, which is the sync manager's repository while a current config value exists and
 * the fallback manager's repository otherwise. When flagged, it queries the local service and
 * fills in missing ad types and per-item render and bidding types. Both network services are built
 * lazily on first use.
 */
package app.ad.config

import app.errors.CacheStore
import app.net.client.ApiClient
import app.request.core.AppInitializer
import ad.session.SessionController
import ad.session.AdSessionManager
import app.ads.sdk.session.slot.BaseCheck
import ad.sdk.bidding.AdSpaceRequest
import app.ads.sdk.session.slot.model.SlotEntry
import app.codec2.decryptString
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 广告位配置管理器
 *
 * 统一管理本地和远程配置
 */
object CacheRepository {

    // ========== 缓存数据 ==========

    private var caches: Map<String, SlotEntry> = emptyMap()

    /**
     * Its flow is what `observeResults` exposes.
     */
    private val resultState = CacheStore<Map<String, SlotEntry>>()
    /**
     * Returns null for unknown keys, and for every key while `legacyCaches` is still empty.
     */
    fun getLegacyEntry(key: String): BaseCheck? = legacyCaches[key]

    /**
     * Linear scan that returns the first value whose name matches, or null if none does.
     */
    fun findEntryByName(name: String): SlotEntry? {
        return caches.values.firstOrNull { it.name == name }
    }

    /**
     * The remote base URL joins a decoded prefix, the session count value and "/". It is read once
     * on first access, so later count changes do not alter it.
     */
    private val remoteCacheLazy = lazy {
        ApiClient.createService(
            decryptString(byteArrayOf(), 191) + SessionController.getInstance().getCountValue() + "/",
            RidDataSource::class.java,
            ApiClient.remoteClient()
        )
    }
    private val remoteCache: RidDataSource by remoteCacheLazy

    /**
     * The refresh is launched without waiting, so the repository returned may still hold data from
     * before the refresh.
     */
    private fun refreshCache(): RidDataSource {
        AppInitializer.getScope().launch(Dispatchers.Default) {
            DataSyncManager.getInstance().refresh(false)
        }
        return DataSyncManager.getInstance().getRepository()
    }
    private val localCacheLazy = lazy {
        ApiClient.createService(
            decryptString(byteArrayOf(), 202),
            ActivityTracker::class.java,
            ApiClient.localClient()
        )
    }
    private val localCache: ActivityTracker by localCacheLazy
    val fallbackCache = RidConfigManager()
    private var legacyCaches: Map<String, BaseCheck> = emptyMap()

    /**
     * 获取配置Flow
     */
    fun observe(viewModel: AdRequestInfo): Flow<AdSpaceRequest> {
        // Unflagged sessions go through `activeCache`, so each emission path begins by re-checking
        // remote availability.
        return if (!SessionController.getInstance().isFlagged()) {
            activeCache.observe(viewModel)
        } else {
            // 查询本地数据源，补全分组类型并为各价格项设置样式和标签
            localCache.query(viewModel.spaceId).map { config ->
                config.ridGroups?.forEach { ridGroup ->
                    if (ridGroup.adType.isNullOrEmpty()) {
                        // Groups with a null or empty ad type inherit the config's. For example, a
                        // group with "" under a config with "x" becomes "x".
                        ridGroup.adType = config.adType
                    }
                    // Each of the three item lists gets its own render and bidding pair, and null
                    // lists are skipped.
                    ridGroup.bidPriceGroups?.let { priceGroup ->
                        priceGroup.priceItems?.forEach {
                            it.setRenderType(StringDecoder.decode(byteArrayOf(), 218))
                            it.setBiddingType(StringDecoder.decode(byteArrayOf(), 104))
                        }
                        priceGroup.biddingItems?.forEach {
                            it.setRenderType(decryptString(byteArrayOf(), 26))
                            it.setBiddingType(decryptString(byteArrayOf(), 148))
                        }
                        priceGroup.bottomItems?.forEach {
                            it.setRenderType(decryptString(byteArrayOf(), 94))
                            it.setBiddingType(decryptString(byteArrayOf(), 205))
                        }
                    }
                }
                // The same config object is emitted, mutated in place.
                config
            }
        }
    }

    /**
     * 获取Result Flow
     */
    fun observeResults(): Flow<Result<Map<String, SlotEntry>>> = resultState.flow

    /**
     * Reports the fallback manager's retry count, not the number of entries in `caches`.
     */
    fun getCacheSize(): Int = fallbackCache.getRetryCount()

    fun getEntryNames(): List<String> =
        if (caches.isEmpty()) emptyList() else caches.values.map { it.name }

    /** 远程可用时刷新并返回同步管理器的数据源，否则返回兜底管理器的数据源 */
    val activeCache: RidDataSource
        get() = if (isRemoteAvailable()) refreshCache() else fallbackCache.repository

    /**
     * Remote counts as available only while the current config value is non-null.
     */
    fun isRemoteAvailable(): Boolean {
        return AdSessionManager.getInstance().getCurrentConfigValue() != null
    }
}
