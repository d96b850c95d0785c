/*
 * Implements ItemRepository by fetching tab and message lists from a RemoteApi service and by
 * keeping message items as JSON files in a cache directory. Each network method runs on
 * Dispatchers.IO, checks that AppConfig holds a plugin, sends device fields from
 * AppSessionManager, turns a thrown request error into a null response and maps the outcome to an
 * ApiResponse success or failure. fetchRemote and loadProfile share buildResponse to wrap posts
 * into a PostSection. saveToFile and loadIfLoggedIn share resolveFile, so a section saved under a
 * gallery whose second value is X is read back by any pair whose second value is X.
 */
package ads.cpu.nativead.loader

import com.tk.pws.StringCipher
import app.binding.mapper2.AppSessionManager
import app.auth.model.MediaRecord
import app.auth.model.ParcelableStringPair
import app.parcel.holder.ConfigHolder
import app.fontscale.settings.AppConfig
import app.coroutines.RetrofitFactory
import ads.cpu.base.net.ApiResponse
import app.common.util.AppContextHolder
import app.common.util.FileUtils3
import app.common.util.GsonUtils
import app.common.util.HashUtils
import app.common.util.TextFileUtils
import app.data.remote.RemoteApi
import app.data.repository.ItemRepository
import ad.cpu.feed.ApiResponse2
import ad.cpu.feed.ApiStatus
import ad.cpu.feed.FeedSection
import ad.cpu.feed.Post
import ad.cpu.feed.PostSection
import com.tk.pws.StringDecoder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oO00o0O0.ooOO00o0.oo000ooO.oooooo0O.o0O0O00

/**
 * 在线资源库（由 Plugin 支撑）
 *
 * 遵循 ItemRepository 通用数据协议：
 *   listArticles  → List<ParcelableStringPair>（消息系列列表）
 *   loadProfile   → FeedSection（系列详情及消息列表）
 *   fetchRemote   → 按标识拉取消息列表
 */
class OfflineCacheRepository : ItemRepository {

    /** 将条目序列化后写入缓存文件，返回是否写入成功 */
    override suspend fun saveToFile(section: FeedSection): Boolean = saveToFileOnIo(section)

    // ══════════════════════════════════════════════════════════════════════════
    // ItemRepository 实现
    // ══════════════════════════════════════════════════════════════════════════

    /** 已登录时从本地缓存文件读取，未登录返回 null */
    override suspend fun loadIfLoggedIn(designateId: ParcelableStringPair): FeedSection? {
        // The login flag is logged before the branch; when it is false, no file is read and the
        // caller gets null.
        val isLoggedIn = AppConfig.getInstance().isLoggedIn
        ConfigHolder.tag.log(
            StringCipher.decrypt(byteArrayOf(), 187),
            StringCipher.decrypt(byteArrayOf(), 231) + isLoggedIn,
        )
        if (isLoggedIn) {
            return loadFromFile(designateId)
        }
        return null
    }

    /** 按标识拉取消息列表；插件为空时返回失败 */
    override suspend fun fetchRemote(
        section: String,
        designateId: ParcelableStringPair,
        pageLimit: Int,
    ): ApiResponse<FeedSection> = withContext(Dispatchers.IO) {
        // The plugin check runs before any device lookup or request, so a missing plugin returns a
        // failure without touching the network.
        if (AppConfig.getInstance().plugin == null) {
            return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 206))
        }

        // Any exception from building or awaiting the request is printed and becomes null, which
        // buildResponse turns into a failure instead of letting it reach the caller.
        val result = runCatching {
            val device = AppSessionManager.holder.deviceInfo
            // Only designateId.second goes into the request; the whole pair is later bound into
            // the resulting section.
            apiService.getMessages(
                manufacturer = device.manufacturer,
                version = device.version,
                param = designateId.second,
                screenSize = device.screenSize,
                channel = device.channel,
                network = device.networkType,
            ).await()
        }.getOrElse { error ->
            error.printStackTrace()
            null
        }

        buildResponse(designateId, result)
    }

    // ── 系列列表（分页） ───────────────────────────────────────────────────────

    override suspend fun listArticles(page: Int): ApiResponse<List<ParcelableStringPair>> = withContext(Dispatchers.IO) {
        if (AppConfig.getInstance().plugin == null) {
            return@withContext ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 177))
        }
        val device = AppSessionManager.holder.deviceInfo
        val response = runCatching {
            apiService.getTabs(
                manufacturer = device.manufacturer,
                version = device.version,
                screenSize = device.screenSize,
                channel = device.channel,
                network = device.networkType,
            ).await()
        }.getOrElse { error ->
            error.printStackTrace()
            null
        }
        val tabs = response?.data
        // Three outcomes: a null response, meaning the request threw, gives one failure; null or
        // empty tab data gives another; otherwise the filtered tabs are returned as a success.
        val result: ApiResponse<List<ParcelableStringPair>>? = when {
            response == null -> ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 159))
            tabs.isNullOrEmpty() -> ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 17))
            else -> ApiResponse.success(toCacheItems(tabs))
        }
        result ?: ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 240))
    }

    // ── 消息详情 ──────────────────────────────────────────────────────────────

    /** 插件为空或不满足条件时返回失败 */
    override suspend fun loadProfile(designateId: String, pageLimit: Int): ApiResponse<FeedSection> = withContext(Dispatchers.IO) {
        // A plugin must be present and must also match a fixed name, or a failure is returned
        // before any request.
        val plugin = AppConfig.getInstance().plugin
            ?: return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 233))

        if (!plugin.matchesName(StringDecoder.decode(byteArrayOf(), 213))) {
            return@withContext ApiResponse.failure(message = StringDecoder.decode(byteArrayOf(), 195))
        }

        val device = AppSessionManager.holder.deviceInfo
        val result = runCatching {
            apiService.getFeed(
                manufacturer = device.manufacturer,
                version = device.version,
                screenSize = device.screenSize,
                channel = device.channel,
                network = device.networkType,
            ).await()
        }.getOrElse { error ->
            error.printStackTrace()
            null
        }

        // The posts are bound under a fixed pair built here.
        buildResponse(
            designateId = ParcelableStringPair(
                StringCipher.decrypt(byteArrayOf(), 12),
                StringDecoder.decode(byteArrayOf(), 18),
            ),
            response = result,
        )
    }

    companion object {
        /**
         * Created on the first getInstance call; Kotlin's default lazy is synchronized, so
         * concurrent first calls share one instance.
         */
        private val defaultInstance: OfflineCacheRepository by lazy { OfflineCacheRepository() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 162)

        /** 默认稳定访问入口 */
        @JvmStatic
        fun getInstance(): OfflineCacheRepository = defaultInstance
    }

    /**
     * Built on first use, so AppConfig.baseUrl is read once for this instance and later changes to
     * it are not picked up.
     */
    private val apiService: RemoteApi by lazy {
        RetrofitFactory.createService(
            AppConfig.getInstance().baseUrl,
            RemoteApi::class.java,
        )
    }

    private fun buildResponse(
        designateId: ParcelableStringPair,
        response: ApiResponse2<List<Post>>?,
    ): ApiResponse<FeedSection> {
        if (response == null) {
            return ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 249))
        }

        // A missing data object or a null or empty payload both yield the same failure, so callers
        // only get a success with at least one post.
        val messages = response.getData()?.payload
        if (messages.isNullOrEmpty()) {
            return ApiResponse.failure(message = StringCipher.decrypt(byteArrayOf(), 231))
        }

        val result = PostSection(StringCipher.decrypt(byteArrayOf(), 200))
        result.bindPosts(
            designateId = designateId,
            messages = messages,
        )
        return ApiResponse.success(result)
    }

    private fun toCacheItems(response: List<ApiStatus>): List<ParcelableStringPair> {
        // Keeps only statuses whose isSuccess is true, mapping name to first and code to second in
        // order; five statuses with two successful give two pairs, and if none succeed
        // listArticles still reports success with an empty list.
        return response.filter { model : ApiStatus -> model.isSuccess }
            .map { model : ApiStatus -> ParcelableStringPair(model.name, model.code) }
    }

    private suspend fun saveToFileOnIo(section: FeedSection): Boolean = withContext(Dispatchers.IO) {
        val items = section.items
        // Returns false without writing when there are no items, no gallery or serialization
        // yields null; otherwise the result of writeFile is returned.
        if (items.isNullOrEmpty()) {
            return@withContext false
        }
        val gallery = section.gallery ?: return@withContext false
        val json = GsonUtils.toJson3(items) ?: return@withContext false
        // The file is keyed by the gallery's second value, the same key loadFromFile uses.
        val file = resolveFile(gallery.second)
        TextFileUtils.writeFile(file.path, json)
    }

    private suspend fun loadFromFile(designateId: ParcelableStringPair): FeedSection? = withContext(Dispatchers.IO) {
        val file = resolveFile(designateId.second)
        val json = TextFileUtils.readFile(file.path)
        // A missing or empty cache file gives null rather than an empty section.
        if (json.isNullOrEmpty()) {
            return@withContext null
        }
        // getType() of this anonymous o0O0O00 subclass supplies the List<MediaRecord> type that
        // fromJsonType needs to parse the JSON array.
        val type = object : o0O0O00<List<MediaRecord>>() {}.getType()
        val rows = GsonUtils.fromJsonType(json, type) as List<MediaRecord>
        // The rebuilt section takes the caller's pair as its gallery, matching what saveToFile
        // keyed the file by.
        val section = FeedSection(StringDecoder.decode(byteArrayOf(), 41))
        section.setGallery(designateId)
        section.setItems(rows)
        section
    }

    private fun resolveFile(identifier: String): File {
        // The file name is a hash of the identifier inside a cache subdirectory, so the same
        // identifier always maps to the same file.
        val name = HashUtils.hashStringFirst(identifier)
        return File(FileUtils3.getCacheSubdir(AppContextHolder.context), name)
    }
}
