/*
 * Keeps one shared, lazily created copy of a list of PlatformConfig loaded in the background, and
 * serves it through a repository implementation. syncData runs the current session task on the IO
 * dispatcher, stores its list in listCache and records progress in syncState (0 none, 1 running, 2
 * success, 3 failure). refresh decides whether a load is needed. RepositoryImpl reads the same two
 * caches: each flow first waits briefly for a running sync to finish, then maps the cached configs
 * into summaries or builds a bidding request for one space id.
 */
package app.ad.config

import app.config5.ConfigHolder
import ad.session.AdSessionManager
import app.ads.request.config.slot.ApiException
import ad.sdk.bidding.AdItemConfig
import ad.sdk.bidding.AdRequestSetting
import ad.sdk.bidding.AdSpaceRequest
import ad.sdk.bidding.BidItem
import ad.sdk.bidding.BidPriceGroups
import app.ads.request.config.slot.bidding.model.PlatformConfig
import app.request.core.DispatcherHub
import app.error.AppException
import app.errors.CacheStore
import app.errors.CoroutineErrorHandler
import app.errors.collectCatching
import com.tk.pws.StringDecoder as DecryptKt
import com.tk.pws.StringDecoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 数据同步管理器（单例）
 *
 * 职责：
 * 1. 异步触发后台请求
 * 2. 将请求结果存储在缓存中
 * 3. 提供数据访问接口
 */
class DataSyncManager private constructor() {

    private val logger = ConfigHolder.getLogger(StringDecoder.decode(byteArrayOf(), 69))
    /**
     * Holds the last successfully loaded config list; it stays unset until a sync succeeds, and a
     * failed sync leaves the previous list in place.
     */
    private val listCache = CacheStore<List<PlatformConfig>>()

    /**
     * The repository is built only on the first getRepository call; as an inner class it shares
     * this instance's caches and logger.
     */
    private val repositoryLazy = lazy { RepositoryImpl() }

    private val repository: RepositoryImpl
        get() = repositoryLazy.value

    /**
     * Sync progress code read by both syncData and awaitSyncDone; an unset value counts as 0.
     */
    private val syncState = CacheStore<Int>()

    /**
     * Maps a space type code to the ad type text used by buildPage; unmatched codes fall through
     * to the else value.
     */
    private fun resolveMessage(code: String): String = when (code) {
        StringDecoder.decode(byteArrayOf(), 174) -> DecryptKt.decryptString(byteArrayOf(), 125)
        StringDecoder.decode(byteArrayOf(), 150) -> StringDecoder.decode(byteArrayOf(), 100)
        StringDecoder.decode(byteArrayOf(), 78) -> DecryptKt.decryptString(byteArrayOf(), 39)
        DecryptKt.decryptString(byteArrayOf(), 219) -> StringDecoder.decode(byteArrayOf(), 198)
        StringDecoder.decode(byteArrayOf(), 112) -> StringDecoder.decode(byteArrayOf(), 195)

        else -> StringDecoder.decode(byteArrayOf(), 247)
    }


    /** 在 IO 线程触发后台请求，状态：1 请求中，2 成功，3 失败 */
    private suspend fun syncData() {
        // With no current session task there is nothing to load, so the cache and state stay as
        // they were.
        val task = AdSessionManager.getInstance().getCurrentConfigValue()
        if (task == null) {
            logger.warn(DecryptKt.decryptString(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 145))
            return
        }

        // A state of 1 means a load is already running, so a second call returns without starting
        // another.
        val current = syncState.currentResult()?.getOrNull() ?: 0
        if (current == 1) {
            logger.warn(DecryptKt.decryptString(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 197))
            return
        }

        // The state is set to 1 before the blocking call so awaitSyncDone callers begin waiting
        // for the result.
        syncState.update(1)
        val result = withContext(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (task.execute() as Result<List<PlatformConfig>>)
        }

        // On success the list is stored before the state becomes 2, so a waiter that sees 2 finds
        // the new list already cached.
        result.onSuccess { list ->
            logger.info(DecryptKt.decryptString(byteArrayOf(), 83), DecryptKt.decryptString(byteArrayOf(), 78))
            listCache.update(list)
            syncState.update(2)
        }.onFailure { error ->
            logger.error(DecryptKt.decryptString(byteArrayOf(), 182), DecryptKt.decryptString(byteArrayOf(), 254), error)
            // Failure only changes the state to 3; waiters then stop waiting and read whatever
            // list was cached before.
            syncState.update(3)
        }
    }

    @Deprecated("legacy")
    private fun resolveCode(code: String): Int = when (code) {
        StringDecoder.decode(byteArrayOf(), 97) -> 4
        StringDecoder.decode(byteArrayOf(), 154) -> 1
        StringDecoder.decode(byteArrayOf(), 57) -> 3
        StringDecoder.decode(byteArrayOf(), 161) -> 2
        StringDecoder.decode(byteArrayOf(), 52) -> 5

        else -> 0
    }

    /**
     * Emits cached list results as they are updated, so observers see each successful sync.
     */
    fun observeList(): Flow<List<PlatformConfig>> = listCache.holder().asFlow()

    fun getCachedList(): List<PlatformConfig>? = listCache.currentResult()?.getOrNull()

    suspend fun refresh(force: Boolean) {
        // Without force, an existing cached list is enough and no request is made; with force, or
        // with an empty cache, syncData runs.
        if (!force && getCachedList() != null) return
        syncData()
    }

    fun getRepository(): AbstractRecyclerFragment = repository

    inner class RepositoryImpl : AbstractRecyclerFragment {

        /**
         * One setting object, shared by every request that buildPage creates.
         */
        private val httpClient = AdRequestSetting().apply {
            singleResWaitTime = 18000
            totalReqOutTime = 20000
            biddingReqWaitTime = 8000
            parallelNum = 5
        }

        /**
         * Returns null when this config has no placement with the given space id, letting
         * observePage try the next config.
         */
        private fun buildPage(config: PlatformConfig, spaceId: String): AdSpaceRequest? {
            val tag = config.tag

            val spaceInfo = config.placements.firstOrNull { it.spaceId == spaceId } ?: return null

            val spaceRequest = AdSpaceRequest()
            spaceRequest.spaceId = spaceId


            // For spaceId 123 and type 2, the name is 123_2, or 123_2_x when the tag is x;
            // moduleName reuses the same text.
            spaceRequest.spaceName = if (tag.isNullOrEmpty()) {
                spaceInfo.spaceId + "_" + spaceInfo.spaceIdType
            } else {
                spaceInfo.spaceId + "_" + spaceInfo.spaceIdType + "_" + tag
            }

            spaceRequest.adType = spaceInfo.spaceIdType
            spaceRequest.moduleName = spaceRequest.spaceName

            // The request id is the current time in milliseconds, so two pages built in the same
            // millisecond get the same id.
            spaceRequest.requestId = System.currentTimeMillis().toString()

            val adModelInfo = AdItemConfig()
            adModelInfo.adType = resolveMessage(spaceInfo.spaceIdType)
            adModelInfo.adRequestSetting = httpClient

            val priceInfoList = BidPriceGroups()

            val items = mutableListOf<BidItem>()
            // Adds one BidItem per slot, each carrying the slot's ecpm and using the slot id as
            // both rid and code id.
            for (ritInfo in spaceInfo.slots) {
                val price = BidItem()
                BidItem.applyField(spaceInfo.spaceIdType, price)

                price.setPlatformName(config.platform.appName)
                price.setCpm(ritInfo.ritIdEcpm)
                price.setRidId(ritInfo.ritId)
                // Slots at position 1 get one bidding type and every other position gets the
                // other.
                price.setBiddingType(
                    if (ritInfo.position != 1) StringDecoder.decode(byteArrayOf(), 227) else StringDecoder.decode(byteArrayOf(), 178)
                )
                price.setCodeId(ritInfo.ritId)

                price.setSpaceId(spaceRequest.spaceId)

                price.typeCache = spaceRequest.adType

                items.add(price)
            }

            priceInfoList.priceItems = items.toMutableList()

            adModelInfo.bidPriceGroups = priceInfoList

            // A group id is set only for a non-empty tag, matching the tag suffix in spaceName.
            if (!tag.isNullOrEmpty()) {
                adModelInfo.groupId = tag
            }

            spaceRequest.ridGroups = mutableListOf(adModelInfo)
            return spaceRequest
        }

        /**
         * 若 syncData 尚未结束，则最多等待 3 秒直到其完成
         */
        private suspend fun awaitSyncDone() {
            // Waits only while the state is 0 or 1; after a finished sync the flow goes on at
            // once.
            if ((syncState.currentResult()?.getOrNull() ?: 0) <= 1) {
                withContext(DispatcherHub.mainDispatcher) {
                    // Stops waiting after 3000 ms even if no sync finishes, for example when state
                    // 0 means none was ever started.
                    withTimeoutOrNull(3000L) {
                        syncState.resultFlow().collectCatching(CoroutineErrorHandler.detailedReporter) { state ->
                            // 状态大于 1 表示同步已结束，抛出取消以停止收集
                            if ((state.getOrNull() ?: 0) > 1) {
                                throw CancellationException(StringDecoder.decode(byteArrayOf(), 194))
                            }
                        }
                    }
                }
            }
        }

        override fun observeItems(info: AdRequestInfo): Flow<List<PlatformSummary>> = flow {

            awaitSyncDone()

            // With no cached list after waiting, the flow emits one empty list rather than
            // failing.
            val configs = getCachedList() ?: run {
                logger.info(
                    DecryptKt.decryptString(byteArrayOf(), 13),
                    StringDecoder.decode(byteArrayOf(), 208)
                )
                emit(emptyList())
                return@flow
            }

            // Each config becomes one summary holding its platform key, id and name.
            val models = configs.map { config ->
                PlatformSummary().apply {
                    biddingItems = config.platform.appKey
                    bottomItems = config.platform.appId
                    priceItems = config.platform.appName
                }
            }
            emit(models)
        }

        override fun observePage(info: AdRequestInfo): Flow<AdSpaceRequest> {
            val targetSpaceId = info.spaceId

            return flow {
                awaitSyncDone()

                val configs = getCachedList()
                if (configs == null) {
                    logger.info(
                        DecryptKt.decryptString(byteArrayOf(), 74),
                        DecryptKt.decryptString(byteArrayOf(), 31)
                    )
                    throw AppException(DecryptKt.decryptString(byteArrayOf(), 95))
                }
                // Uses the first config whose placements contain the space id; if none do, it
                // fails with code 404 and a message ending in that id.
                val result = configs.firstNotNullOfOrNull { config ->
                    buildPage(config, targetSpaceId)
                } ?: throw ApiException(404, StringDecoder.decode(byteArrayOf(), 174) + targetSpaceId + "]")
                // The flow emits exactly one request and runs on the Default dispatcher, with
                // awaitSyncDone switching to the main dispatcher only while it waits.
                emit(result)
            }.flowOn(Dispatchers.Default)
        }

        override fun observeEvents(info: AdRequestInfo): Flow<Any> = flow {
            throw AppException(StringDecoder.decode(byteArrayOf(), 175))
        }
    }

    /**
     * The single instance is created on the first getInstance call.
     */
    companion object {
        /** DataSyncManager 单例的延迟实例 */
        private val instanceLazy = lazy { DataSyncManager() }

        /** 获取 DataSyncManager 单例 */
        @JvmStatic
        fun getInstance(): DataSyncManager = instanceLazy.value
    }
}
