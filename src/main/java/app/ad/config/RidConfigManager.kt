/*
 * Keeps one ad configuration in memory and in a key-value store, fetching it by POST with a
 * payload built from the app id and whether the last logged time falls on the same day.
 * fetchAndStore first tries to restore the stored JSON. It then calls syncRid when nothing is
 * loaded or isStale reports the cache as old. syncRid drives the status flow, fills the in-memory
 * cache, and writes the JSON, key and sync time in a background coroutine. RidDataSource waits on
 * that status before reading spaces and platforms, and RefreshTask re-runs refresh(false) every
 * five minutes on a Handler.
 */
package app.ad.config

import android.os.Build
import android.os.Handler
import app.errors.CacheStore
import app.errors.CoroutineErrorHandler
import app.errors.collectCatching
import app.net.client.ApiClient
import app.request.core.AppInitializer
import app.request.core.DispatcherHub
import app.timer.TimeUtils
import ad.session.SessionController
import app.ads.request.config.slot.ApiException
import ad.sdk.bidding.AdSpaceRequest
import app.ad.util.time.CalendarUtil
import app.ad.util.time.TimePrefs
import app.config5.ConfigHolder
import com.tk.pws.StringCipher
import com.google.gson.annotations.SerializedName
import app.storage.kv.CachedKeyValue
import app.storage.kv.KeyValueStore
import app.log.Logger
import com.tk.pws.StringDecoder
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.Transient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 根据当前时段（黄金/非黄金）获取 RID 广告配置。
 *
 *  - 缓存标识由 appId 与时段标记拼成，标识变化时视为缓存失效
 *  - 配置以 JSON 写入 KV 存储，进程重启后可直接读取
 *  - 缓存缺失或超过 24 小时后重新拉取
 */
class RidConfigManager {

  // ── 配置数据类 ───────────────────────────────────────────────────────────

  /** POST 请求体；channel 只在本地使用，不参与序列化。 */
  class ConfigPayload {
    @SerializedName("app_id")
    var appId: Int = 0

    @SerializedName("rules")
    var rules: List<ConfigRule> = emptyList()

    @Transient
    var channel: String = ""

    /**
     * Logging a payload therefore prints only the "appId,timeKey" channel string, not the
     * serialized fields.
     */
    override fun toString(): String = channel

    class ConfigRule(
      @SerializedName("key") val key: String,
      @SerializedName("target") var target: String,
    )
  }

  /**
   * The base URL is built on first access from a decoded prefix plus the session label; because
   * lazy caches the service, later label changes do not reach it.
   */
  private val apiServiceLazy = lazy<ConfigService> {
    val baseUrl = StringDecoder.decode(byteArrayOf(), 126) + SessionController.getInstance().getLabel() + "/"
    ApiClient
      .createService(baseUrl, ConfigService::class.java, ApiClient.createConverterConfigurer(200))
  }

  private val logger: Logger = Logger().apply { tag = StringDecoder.decode(byteArrayOf(), 199) }
  val repository: ConfigDataSource = RidDataSource()

  /**
   * getCachedConfig reads this through getOrNull, so an empty store and a stored failure both come
   * back as null.
   */
  private val cachedConfig = CacheStore<AdConfig>()

  private val prefs = SyncPrefs()

  private val refreshTask = RefreshTask(this)

  // ── 时段感知 ──────────────────────────────────────

  /** 0 未加载，1 请求中，2 已就绪，3 请求失败。 */
  private val status: MutableStateFlow<Int> = MutableStateFlow(0)

  /**
   * A loggedTime of zero or below counts as the golden window; otherwise the first element of the
   * same-day check decides.
   */
  fun isGoldenWindow(): Boolean {
    val loggedTime = TimePrefs.loggedTime
    return if (loggedTime > 0) CalendarUtil.checkSameDay(loggedTime).first else true
  }

  fun getCachedConfig(): AdConfig? = cachedConfig.get()?.getOrNull()
  /**
   * This returns the value syncRid stores from config.modifyVersion.
   */
  fun getRetryCount(): Int = prefs.getRetryCount()

  private fun getService(): ConfigService = apiServiceLazy.value

  /**
   * The channel keeps the raw appId string, while the serialized appId falls back to 0 when that
   * string is not numeric, e.g. "12a" sends 0 but keeps channel "12a,<timeKey>".
   */
  private fun buildRequest(): ConfigPayload {
    val appId = SessionController.getInstance().getDeviceInfo().getAppId()
    val timeKey = if (isGoldenWindow()) StringDecoder.decode(byteArrayOf(), 57) else StringDecoder.decode(byteArrayOf(), 146)
    val channel = "$appId,$timeKey"
    val appChannel = SessionController.getInstance().getDeviceInfo().channel
    val brand = Build.BRAND.lowercase(Locale.ROOT)

    return ConfigPayload().apply {
      this.appId = appId.toIntOrNull() ?: 0
      rules = listOf()
      this.channel = channel
    }
  }

  /**
   * isStale compares this with the saved value, so a change of app id or time window can mark the
   * cache stale.
   */
  private fun buildCacheKey(): String {
    val appId = SessionController.getInstance().getDeviceInfo().getAppId()
    val timeKey = if (isGoldenWindow()) StringDecoder.decode(byteArrayOf(), 85) else StringCipher.decrypt(byteArrayOf(), 41)
    return "$appId,$timeKey"
  }

  /**
   * Setting status to 1 first lets refresh and RidDataSource see that a request is already
   * running; on failure the old cached config stays in place and status becomes 3.
   */
  private suspend fun syncRid() {
    status.value = 1
    val payload = buildRequest()

    val result = withContext(Dispatchers.IO) {
      runCatching {
        getService().postConfig(payload).first()
      }
    }

    if (result.isFailure) {
      status.value = 3
      logger.e(StringCipher.decrypt(byteArrayOf(), 178), StringCipher.decrypt(byteArrayOf(), 143), result.exceptionOrNull())
      return
    }

    val config = result.getOrThrow()
    if (config.platforms.isEmpty()) {
      logger.i(StringCipher.decrypt(byteArrayOf(), 25), StringCipher.decrypt(byteArrayOf(), 4))
    }
    // Empty platform or space lists are only logged; the config is still cached and persisted.
    if (config.spaces.isEmpty()) {
      logger.i(StringDecoder.decode(byteArrayOf(), 136), StringDecoder.decode(byteArrayOf(), 97))
    }

    // The cache is filled before status becomes 2, so any waiter released by the status change
    // finds the new config.
    cachedConfig.set(config)
    status.value = 2

    // Persisting runs in a separate coroutine, so a caller that checks isStale right after status
    // 2 may still read the previous stored values.
    AppInitializer.getScope().launch(Dispatchers.Default) {
      val channel = payload.channel
      val json = AppInitializer.session.gsonProvider.gson.toJson(config)

      // saveConfigJson also stamps the sync time that isStale and RefreshTask.schedule measure
      // from.
      prefs.saveConfigJson(json)
      prefs.setCacheKey(channel)
      prefs.setRetryCount(config.modifyVersion)
    }
  }

  suspend fun fetchAndStore() {
    status.value = 1

    val cachedJson = prefs.getConfigJson()
    // Restoring happens only when memory is empty and JSON exists; a parse failure is ignored, and
    // a parsed config lacking platforms or spaces is not used.
    if (getCachedConfig() == null && !cachedJson.isNullOrEmpty()) {
      val parsed = runCatching {
        AppInitializer.session.gsonProvider.gson.fromJson(cachedJson, AdConfig::class.java)
      }
      if (parsed.isSuccess) {
        val cfg = parsed.getOrThrow()
        if (cfg.platforms.isNotEmpty() && cfg.spaces.isNotEmpty()) {
          logger.d(StringCipher.decrypt(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 180))
          cachedConfig.set(cfg)
          status.value = 2
        } else {
          logger.i(StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 77))
        }
      }
    }

    // Even a just-restored config triggers a network sync when it is stale.
    if (getCachedConfig() == null || isStale()) {
      syncRid()
    } else {
      status.value = 2
    }
  }

  /**
   * Stale means 24 hours since the last save, a key mismatch, or no stored JSON; e.g. a saved key
   * "12,a" against a current "12,b" is stale a minute after syncing.
   */
  fun isStale(): Boolean {
    val savedKey = prefs.getToken()
    val currentKey = buildCacheKey()
    val cachedJson = prefs.getConfigJson()
    val elapsed = TimeUtils.elapsedSince(prefs.getLastSync())
    return elapsed >= DAY_MILLIS || savedKey != currentKey || cachedJson.isNullOrEmpty()
  }

  fun startRefresh() {
    refreshTask.schedule()
  }

  fun initialize() = startRefresh()

  /**
   * true forces a sync; false syncs only if isStale agrees.
   */
  fun setActive(active: Boolean) = refresh(active)

  fun clearPrefs() {
    prefs.clearToken()
  }

  /** @param forced 为 true 时跳过时间间隔判断，直接执行请求。 */
  fun refresh(forced: Boolean) {
    AppInitializer.getScope().launch(Dispatchers.Default) {
      // The in-flight check runs inside the launched coroutine.
      if (status.value == 1) return@launch
      if (forced || isStale()) {
        logger.d(StringDecoder.decode(byteArrayOf(), 172), StringDecoder.decode(byteArrayOf(), 22))
        syncRid()
      } else {
        logger.d(StringCipher.decrypt(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 204))
      }
    }
  }

  /**
   * Every read falls back to a default (empty string, 0 or 0L) when the key was never written.
   */
  class SyncPrefs {
    private val kv: KeyValueStore = CachedKeyValue.getInstance().getSubStore(StringCipher.decrypt(byteArrayOf(), 223))

    fun getToken(): String = kv.getString(StringCipher.decrypt(byteArrayOf(), 10), "")
    fun clearToken() { kv.putLong(StringCipher.decrypt(byteArrayOf(), 135), 0L) }
    fun getLastSync(): Long = kv.getLong(StringCipher.decrypt(byteArrayOf(), 78), 0L)
    fun setRetryCount(count: Int) { kv.putInt(StringCipher.decrypt(byteArrayOf(), 87), count) }
    fun getRetryCount(): Int = kv.getInt(StringCipher.decrypt(byteArrayOf(), 143), 0)
    fun setCacheKey(key: String) { kv.putString(StringDecoder.decode(byteArrayOf(), 208), key) }
    fun getConfigJson(): String = kv.getString(StringCipher.decrypt(byteArrayOf(), 91), "")
    /**
     * The JSON and the current wall-clock time are written together, so the age check follows the
     * stored content.
     */
    fun saveConfigJson(json: String) {
      kv.putString(StringDecoder.decode(byteArrayOf(), 122), json)
      kv.putLong(StringCipher.decrypt(byteArrayOf(), 210), System.currentTimeMillis())
    }
  }

  interface ConfigService {
    @POST("api/client/ad-rid/config")
    fun postConfig(@Body params: ConfigPayload): Flow<AdConfig>
  }

  // ── 内部定时刷新 ──────────────────────────────────────────────────────────

  class RefreshTask(val owner: RidConfigManager) : Runnable {
    private val handler: Handler = DispatcherHub.newHandler()
    /**
     * Five minutes, in milliseconds (300,000).
     */
    private val intervalMs = longArrayOf(TimeUnit.MINUTES.toMillis(5))

    /**
     * The first run is due five minutes after the last save, but never sooner than 1.5 s: saved 2
     * minutes ago gives 3 minutes; saved 10 minutes ago gives 1500 ms.
     */
    fun schedule() {
      val elapsed = TimeUtils.elapsedSince(owner.prefs.getLastSync())
      val delay = (intervalMs[0] - elapsed).coerceAtLeast(1500L)
      handler.postDelayed(this, delay)
    }

    fun cancel() {
      handler.removeCallbacks(this)
    }

    /**
     * Removing pending posts first keeps a single run queued, then a fixed five-minute delay
     * follows regardless of the last sync time.
     */
    override fun run() {
      handler.removeCallbacks(this)
      owner.refresh(false)
      handler.postDelayed(this, intervalMs[0])
    }
  }

  /** 状态大于 1（已就绪或失败）时结束等待。 */
  private object CancelCollector : FlowCollector<Int> {
    /**
     * Values 0 and 1 keep the status collection waiting; 2 or 3 ends it by throwing.
     */
    override suspend fun emit(value: Int) {
      if (value > 1) throw CancellationException(StringDecoder.decode(byteArrayOf(), 241))
    }
  }

  /**
   * Inner, so it reads the outer status, cache and fetchAndStore directly.
   */
  inner class RidDataSource : ConfigDataSource {

    /**
     * Ready returns at once, in-flight waits on the status flow, and unloaded or failed starts a
     * load, so a failed state is retried on the next request.
     */
    private suspend fun syncIfNeeded() {
      val st = status.value
      if (st == 2) return
      if (st != 0 && st != 3) {
        status.collectCatching(CoroutineErrorHandler.detailedReporter, CancelCollector)
      } else {
        fetchAndStore()
      }
    }

    /**
     * A missing config yields an empty list rather than an error.
     */
    override fun fetchPlatforms(request: AdRequestInfo): Flow<List<PlatformConfig>> = flow {
      syncIfNeeded()
      val cfg = getCachedConfig()
      if (cfg == null) {
        logger.i(StringCipher.decrypt(byteArrayOf(), 180), StringDecoder.decode(byteArrayOf(), 210))
        emit(emptyList<PlatformConfig>())
        return@flow
      }
      emit(cfg.platforms.toList())
    }

    /**
     * A missing config throws, and an unknown spaceId raises a 404 ApiException naming the id.
     */
    override fun fetchSpaces(request: AdRequestInfo): Flow<AdSpaceRequest> = flow {
      syncIfNeeded()
      val cfg = getCachedConfig()
      if (cfg == null) {
        logger.i(StringDecoder.decode(byteArrayOf(), 0), StringCipher.decrypt(byteArrayOf(), 69))
        throw IllegalStateException(StringCipher.decrypt(byteArrayOf(), 164))
      }
      val space = cfg.spaces.firstOrNull { it.spaceId == request.spaceId }
        ?: throw ApiException(404, StringCipher.decrypt(byteArrayOf(), 44) + request.spaceId + "]")
      // Defaults are written into the cached objects themselves, so they persist for later calls;
      // a group without adType inherits the space's adType.
      space.ridGroups?.forEach { group ->
        if (group.adType.isNullOrEmpty()) {
          group.adType = space.adType
        }

        // Each of the three bid lists gets its own default render type for items that have none.
        group.bidPriceGroups?.let { pg ->
          pg.biddingItems?.forEach { bidItem ->
            if (bidItem.getRenderType().isNullOrEmpty()) {
              bidItem.setRenderType(StringDecoder.decode(byteArrayOf(), 126))
            }
          }
          pg.bottomItems?.forEach { bidItem ->
            if (bidItem.getRenderType().isNullOrEmpty()) {
              bidItem.setRenderType(StringCipher.decrypt(byteArrayOf(), 50))
            }
          }
          pg.priceItems?.forEach { bidItem ->
            if (bidItem.getRenderType().isNullOrEmpty()) {
              bidItem.setRenderType(StringCipher.decrypt(byteArrayOf(), 12))
            }
          }
        }
      }
      emit(space)
    }.flowOn(Dispatchers.Default)

    /**
     * Collecting this flow always fails with a RuntimeException.
     */
    override fun fetchEmpty(request: AdRequestInfo): Flow<Any> = flow<Any> {
      throw RuntimeException(StringDecoder.decode(byteArrayOf(), 185))
    }
  }

  companion object ConfigCompanion {
    /**
     * 24 hours in milliseconds, 86,400,000.
     */
    private val DAY_MILLIS = TimeUnit.HOURS.toMillis(24L)
  }
}
