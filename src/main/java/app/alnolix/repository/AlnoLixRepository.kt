/*
 * Loads ad strategy rule nodes from a network API, or from a 24-hour local cache, into an
 * in-memory result holder that callers observe as a flow. It also reports per-node callback events
 * to the server. Refreshes run on an IO coroutine scope under one mutex and call the network only
 * when the cache is stale or empty, or is skipped on request. Report batches run under a second
 * mutex, and each report key has a count that is set to 10 on success, after which that key is
 * skipped. Failed reports schedule main-thread retries after 1, 5 and 30 minutes, and a
 * main-thread refresher repeats the cached refresh every 30 minutes.
 */
package app.alnolix.repository

import android.os.Handler
import android.os.Looper
import app.codec2.ByteStringDecoder
import app.data.store.DatabaseProvider
import app.errors.ResultHolder
import app.errors.collectCatching
import app.events.core.EventManager
import app.json.reflect.type.TypeReference
import app.log3.Logger
import app.net.client.ApiClient
import app.net.service.gson.ApiException
import app.net.service.gson.ApiResponse
import app.pay.model.Strategy
import app.pay.model.StrategyMapper
import app.rules.check.CheckOutcome
import app.rules.eval.model.RuleNode
import app.storage.kv.CacheStore
import app.storage.kv.CachedKeyValue
import com.tk.pws.StringDecoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * ============================================================================
 * AlnoLixRepository
 * ============================================================================
 *
 * [AlnoLixRepository] 是广告策略业务域的数据仓库，职责包括：
 *  - 从网络或本地缓存加载策略
 *  - 维护策略缓存，并通过 `Flow` 向外提供数据流
 *  - 上报广告回调事件, 处理失败重试与上报计数
 *  - 周期性刷新策略
 */

object AlnoLixRepository {

	/**
	 * Shared by the refresh, report and periodic-start work, so every launch here runs on the IO
	 * dispatcher.
	 */
	private val scope = CoroutineScope(Dispatchers.IO)

	/**
	 * Created on the first network call, so the session key must be available by the time a
	 * refresh or report first runs.
	 */
	private val api: StrategyApi by lazy {
		ApiClient.createService(SessionManager.getInstance().getKey(), StrategyApi::class.java, ApiClient.defaultConfigurer)
	}

	/**
	 * Holds the last strategy list in memory; observers of observeStrategies see each set, and
	 * cachedStrategies reads its current value.
	 */
	private val strategyCache = ResultHolder<List<RuleNode>>()

	/**
	 * 刷新操作加锁, 防止并发刷新.
	 */
	private val refreshMutex = Mutex()

	/**
	 * Runs one report batch at a time, so two processStrategies calls never update the same
	 * per-key counts at once.
	 */
	private val processMutex = Mutex()

	/**
	 * A single scheduler is shared by batch and single-report failures, and its attempt counter
	 * keeps growing across failures until a successful report cancels it.
	 */
	private val retryScheduler: RetryScheduler = RetryScheduler()

	private val periodicRefresher: PeriodicRefresher = PeriodicRefresher()

	/** 本地缓存过期时间 */
	private val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(24)

	/**
	 * 对外暴露的策略数据流.
	 * 消费方通过 `Flow.collect` 获取最新策略.
	 *
	 * @return `Flow<List<RuleNode>>`
	 */
	fun observeStrategies() : Flow<List<RuleNode>> = strategyCache.observe().asDataFlow()

	/**
	 * 读取存储的整型值, 不存在时返回 -1.
	 */
	fun storedInterval(): Int {
		// A missing key yields -1, so callers must treat -1 as no stored interval.
		return CachedKeyValue.get().getInt(ByteStringDecoder.decryptString(byteArrayOf(), 136), -1)
	}

	fun cachedStrategies(): List<RuleNode> {
		// No value yet and a failed result both yield an empty list, so callers cannot tell not
		// loaded from failed.
		val cURRENT  = strategyCache.current() ?: return emptyList()
		if (cURRENT .isSuccess) {
			return cURRENT .getOrThrow()
		}
		return emptyList()
	}

	/**
	 * ----------------------------------------------------------------------------
	 * 判定指定策略及事件类型是否已达到上报上限.
	 * ----------------------------------------------------------------------------
	 *
	 * @param node 请求策略
	 * @param event `windowPeriod`
	 */
	fun isSuppressed(node: RuleNode, event: String?): Boolean {
		// The key is the event type alone when no window is given, else type and window joined by
		// a colon; e.g. eventType "click" with event "7d" gives "click:7d". It must match the key
		// built in trySendEvent so both read the same count.
		val key = if (event.isNullOrEmpty()) node.eventType else "${node.eventType}:$event"
		val persist  = PrefsStore.createKey(node.nodeId, key)
		// Only exactly 10 counts as suppressed, which is the value trySendEvent writes after a
		// successful report.
		if (persist .count == 10) {
			Logger.i(ActivityHelper.logger, ByteStringDecoder.decryptString(byteArrayOf(), 141), ByteStringDecoder.decryptString(byteArrayOf(), 72) + node + "]")
			return true
		}
		return false
	}

	/**
	 * 判断当前退避任务是否仍处于调度中
	 */
	fun isRetryScheduled(): Boolean = retryScheduler.isScheduled()

	/**
	 * 启动周期性刷新.
	 */
	fun startPeriodicRefresh() {
		periodicRefresher.start()
	}

	/**
	 *----------------------------------------------------------------------------
	 * 逐条上报策略事件, 有失败时安排退避重试.
	 * ----------------------------------------------------------------------------
	 *
	 * @param checks 待上报的检查结果列表
	 */
	fun processStrategies(checks : List<CheckOutcome>) {
		scope.launch {
			processMutex.withLock {
				var failed = 0
				for (result in checks) {
					val node = result.check
					val fallback = result.fallback
					// Only a fallback of the one matching type carries a list of window periods;
					// any other fallback, or none, means a single report without a window.
					val periods = if (fallback != null && fallback.type == ByteStringDecoder.decryptString(byteArrayOf(), 13)) {
						fallback.value as? List<*>
					} else {
						null
					}
					if (periods.isNullOrEmpty()) {
						// retry is false here so each failure does not reschedule on its own; the
						// batch schedules once at the end.
						val ok = trySendEvent(node, null, false)
						if (!ok) failed++
						continue
					}
					for (period in periods) {
						// Each period must be a String, because the cast throws for any other
						// element.
						val ok = trySendEvent(node, period as String, false)
						if (!ok) failed++
					}
				}
				// 只要有一个失败, 就安排退避重试
				if (failed > 0) {
					// One schedule per batch however many reports failed; e.g. 3 failures still
					// advance the backoff by only one step.
					retryScheduler.schedule()
				}
			}
		}
	}

	/**
	 *----------------------------------------------------------------------------
	 * 将策略事件上报到服务器并处理重试/计数.
	 * 成功 - 标记已上报并累计总次数 / 失败 - 根据异常决定是否重试.
	 * ----------------------------------------------------------------------------
	 *
	 * @param node 策略节点
	 * @param event 时间窗口 (`window_period`), 可为空
	 * @param retry 是否允许失败重试
	 *
	 * @return 是否上报成功
	 */
	private suspend fun trySendEvent(node: RuleNode, event: String?, retry: Boolean): Boolean {
		val key = if (event.isNullOrEmpty()) node.eventType else "${node.eventType}:$event"

		val persist  = PrefsStore.createKey(node.nodeId, key)
		// Already-reported keys return true without a network call, so they never count as
		// failures or trigger retries.
		if (persist .count == 10) {
			Logger.i(ActivityHelper.logger, ByteStringDecoder.decryptString(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 236) + node + "]")
			return true
		}

		val pageUrl = SessionManager.getInstance().pageUrl
		try {
			// first() waits for the emitted response, and any exception from the call lands in the
			// catch below.
			api.reportAdCallback(pageUrl, node.nodeId, node.eventType, event).first()
		} catch (t: Throwable) {
			EventManager.get().sendEvent(
				StringDecoder.decode(byteArrayOf(), 0),
				StringDecoder.decode(byteArrayOf(), 96),
				ByteStringDecoder.decryptString(byteArrayOf(), 198),
				mapOf(
					StringDecoder.decode(byteArrayOf(), 130) to node.nodeId,
					StringDecoder.decode(byteArrayOf(), 47) to key,
					ByteStringDecoder.decryptString(byteArrayOf(), 134) to StringDecoder.decode(byteArrayOf(), 220),
					ByteStringDecoder.decryptString(byteArrayOf(), 145) to t.message.toString(),
					StringDecoder.decode(byteArrayOf(), 207) to StringDecoder.decode(byteArrayOf(), 168)
				)
			)
			// A failure event is sent first; then an ApiException leaves the count unchanged,
			// while any other error resets it to 0 before the optional reschedule.
			if (t is ApiException) {
				if (retry) {
					retryScheduler.schedule()
				}
				Logger.w(ActivityHelper.logger, ByteStringDecoder.decryptString(byteArrayOf(), 190), ByteStringDecoder.decryptString(byteArrayOf(), 85) + node + "]")
			} else {
				ActivityHelper.logger.e(ByteStringDecoder.decryptString(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 100) + node + "]", t)
				persist .count = 0
				if (retry) {
					retryScheduler.schedule()
				}
			}
			return false
		}

		// Setting the count to 10 makes later isSuppressed and trySendEvent calls skip this key,
		// and the global total grows by one per successful report.
		persist .count = 10
		PrefsStore.saveCount(PrefsStore.count + 1)
		Logger.i(ActivityHelper.logger, ByteStringDecoder.decryptString(byteArrayOf(), 112), ByteStringDecoder.decryptString(byteArrayOf(), 93) + node + "]")
		EventManager.get().sendEvent(
			StringDecoder.decode(byteArrayOf(), 108),
			StringDecoder.decode(byteArrayOf(), 231),
			StringDecoder.decode(byteArrayOf(), 110),
			mapOf(
				StringDecoder.decode(byteArrayOf(), 48) to node.nodeId,
				ByteStringDecoder.decryptString(byteArrayOf(), 220) to key,
				StringDecoder.decode(byteArrayOf(), 53) to StringDecoder.decode(byteArrayOf(), 5),
				ByteStringDecoder.decryptString(byteArrayOf(), 23) to ByteStringDecoder.decryptString(byteArrayOf(), 207)
			)
		)
		// A success cancels any pending retry and resets the backoff. So if a batch has one
		// success followed by one failure, the end-of-batch schedule posts the 1-minute delay
		// again.
		retryScheduler.cancel()
		return true
	}

	/**
	 *----------------------------------------------------------------------------
	 * 拉取策略并更新缓存.
	 * 成功 - 刷新缓存与版本记录 / 失败 - 记录错误并上报事件.
	 * ----------------------------------------------------------------------------
	 *
	 * @param immediately 是否忽略本地缓存强制刷新
	 */
	fun refreshStrategies(immediately: Boolean) {
		scope.launch {
			refreshMutex.withLock {
				// Without immediately, a fresh disk cache skips the network call. The in-memory
				// holder is filled only when it is empty, so an existing in-memory list is kept.
				if (!immediately) {
					val cached = fetchCachedStrategies()
					if (cached.isNotEmpty()) {
						Logger.i(ActivityHelper.logger, StringDecoder.decode(byteArrayOf(), 63), ByteStringDecoder.decryptString(byteArrayOf(), 99))
						val current = cachedStrategies()
						if (current.isEmpty()) {
							strategyCache.set(cached)
						}
						// Ends the locked block without fetching; withLock releases the mutex.
						return@withLock
					}
				}

				val pageUrl = SessionManager.getInstance().pageUrl
				if (pageUrl.isNullOrEmpty()) {
					Logger.i(ActivityHelper.logger, StringDecoder.decode(byteArrayOf(), 197), StringDecoder.decode(byteArrayOf(), 14))
					// Without a page id there is nothing to request; return@launch exits the
					// coroutine and withLock still releases the mutex.
					return@launch
				}

				val response = api.getStrategies(uid = pageUrl)
				// On error the failure is only logged and reported, so observers keep the previous
				// list. On success the mapped nodes replace the cache, and the raw strategy, a
				// fetch timestamp and its version are stored.
				response.collectCatching(
					onError = { t: Throwable ->
						ActivityHelper.logger.e(ByteStringDecoder.decryptString(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 236), t)
						EventManager.get().sendEvent(
							ByteStringDecoder.decryptString(byteArrayOf(), 88),
							StringDecoder.decode(byteArrayOf(), 49),
							ByteStringDecoder.decryptString(byteArrayOf(), 252),
							mapOf(
								StringDecoder.decode(byteArrayOf(), 64) to StringDecoder.decode(byteArrayOf(), 41),
								ByteStringDecoder.decryptString(byteArrayOf(), 186) to t.message.toString(),
								StringDecoder.decode(byteArrayOf(), 32) to ByteStringDecoder.decryptString(byteArrayOf(), 25)
							)
						)
					},
					collector = { strategy ->
						val nodeforTaskPersistence  = StrategyMapper.toCellEntities(strategy).filterNotNull()
						strategyCache.set(nodeforTaskPersistence )
						EventManager.get().sendEvent(
							StringDecoder.decode(byteArrayOf(), 207),
							StringDecoder.decode(byteArrayOf(), 5),
							StringDecoder.decode(byteArrayOf(), 77),
							mapOf(
								ByteStringDecoder.decryptString(byteArrayOf(), 233) to strategy.strategyId,
								StringDecoder.decode(byteArrayOf(), 146) to nodeforTaskPersistence .joinToString { it.eventType },
								ByteStringDecoder.decryptString(byteArrayOf(), 212) to StringDecoder.decode(byteArrayOf(), 47),
								StringDecoder.decode(byteArrayOf(), 33) to StringDecoder.decode(byteArrayOf(), 28)
							)
						)
						Logger.i(ActivityHelper.logger, StringDecoder.decode(byteArrayOf(), 104), ByteStringDecoder.decryptString(byteArrayOf(), 22))
						CacheStore.coroutineCache.put(ByteStringDecoder.decryptString(byteArrayOf(), 203), strategy)
						CacheStore.coroutineCache.putWithExpiry(ByteStringDecoder.decryptString(byteArrayOf(), 111), System.currentTimeMillis())
						CachedKeyValue.get().putInt(StringDecoder.decode(byteArrayOf(), 46), strategy.version)
					}
				)
			}
		}
	}

	/**
	 * Returns an empty list when the stored timestamp is 24 hours or more away from now, when no
	 * stored strategy exists, or when parsing fails, since runCatching swallows parse errors.
	 */
	private suspend fun fetchCachedStrategies(): List<RuleNode> {
		val now = CacheStore.coroutineCache.getLong(ByteStringDecoder.decryptString(byteArrayOf(), 255))
		// abs treats a future timestamp like a past one; e.g. a timestamp 25 hours ahead counts as
		// expired.
		if (abs(System.currentTimeMillis() - now) >= CACHE_TTL_MILLIS) {
			return emptyList()
		}
		val nodeforTaskPersistence  = CacheStore.coroutineCache.getString(StringDecoder.decode(byteArrayOf(), 81))
		runCatching {
			if (!nodeforTaskPersistence .isNullOrEmpty()) {
				val type = object : TypeReference<Strategy>() {}.type
				val strategy: Strategy = DatabaseProvider.gson.fromJson(nodeforTaskPersistence , type)
				// This return exits fetchCachedStrategies directly from inside the runCatching
				// lambda.
				return StrategyMapper.toCellEntities(strategy).filterNotNull()
			}
		}
		return emptyList()
	}

	/**
	 * 策略服务的网络接口
	 */
	interface StrategyApi {
		/**
		 * The leading slash makes Retrofit resolve this path against the host root, whereas the
		 * getStrategies path is relative to the base URL.
		 */
		@GET(value = "/user-api/user/ad_callback")
		fun reportAdCallback(
			@Query("uid") pageUrl: String?,
			@Query("strategy_id") strategyId: String,
			@Query("event_type") eventType: String,
			@Query("window_period") windowPeriod: String?
		): Flow<ApiResponse>

		@GET(value = "user-api/user/strategy_device_user")
		fun getStrategies(
			@Query("uid") uid: String
		): Flow<Strategy>
	}

	/**
	 * [RetryScheduler] 负责按递进延迟调度重试, 并记录调度状态.
	 *   - 遵循退避队列, 最终回落到最长间隔.
	 *   - 使用 AtomicBoolean 记录唤醒状态.
	 *   - 提供 cancel 用于成功后止损.
	 */
	class RetryScheduler : Runnable {

		/**
		 * Bound to the main looper, so run executes on the main thread whichever thread calls
		 * schedule.
		 */
		private val handler: Handler = Handler(Looper.getMainLooper())
		/**
		 * Delay by attempt index: 0 gives 1 minute, 1 gives 5 minutes, and 2 or more gives 30
		 * minutes.
		 */
		private val delays: LongArray = longArrayOf(
			TimeUnit.MINUTES.toMillis(1), TimeUnit.MINUTES.toMillis(5), TimeUnit.MINUTES.toMillis(30))
		private val scheduled = AtomicBoolean()
		private var attempt: Int = 0

		/**
		 * 判断当前是否已有待触发的退避任务
		 */
		fun isScheduled(): Boolean {
			return scheduled.get()
		}

		/** 根据当前次数计算下一次退避时间. (不可并发) */
		@Synchronized
		fun schedule() {
			// Removing first keeps at most one pending run, so a new schedule replaces the earlier
			// delay rather than stacking.
			handler.removeCallbacks(this)
			// Clamping keeps the index in range; after the third schedule every later one reuses
			// 30 minutes until cancel resets attempt.
			if (attempt >= delays.size) attempt = delays.size - 1
			if (attempt < 0) attempt = 0
			val delay = delays[attempt]
			Logger.d(ActivityHelper.logger, StringDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 75) + (delay / 1000) + ByteStringDecoder.decryptString(byteArrayOf(), 19))
			handler.postDelayed(this, delay)
			attempt++
			scheduled.compareAndSet(false, true)
		}

		/** 取消退避计划并复位次数. (不可并发) */
		@Synchronized
		fun cancel() {
			handler.removeCallbacks(this)
			attempt = 0
			scheduled.compareAndSet(true, false)
		}

		/** 到期后复位调度状态并投递消息. */
		override fun run() {
			// attempt is not reset here, so the next schedule continues from the following backoff
			// step.
			scheduled.compareAndSet(true, false)
			LogUploader.offer(TimestampedMessage(StringDecoder.decode(byteArrayOf(), 108)))
		}
	}

	/**
	 * Posts itself on the main looper to call refreshStrategies(false) every 30 minutes, with the
	 * first run timed from a stored timestamp.
	 */
	class PeriodicRefresher : Runnable {

		private val handler = Handler(Looper.getMainLooper())

		/**
		 * 30 分钟自动拉取一次策略.
		 */
		private val intervals : LongArray = longArrayOf(
			TimeUnit.MINUTES.toMillis(30))

		/**
		 * 启动周期性刷新.
		 */
		fun start(){
			scope.launch {
				// 读取本地缓存时间戳, 计算剩余可等待的毫秒数.
				val cacheTimestamp = CacheStore.getLong(ByteStringDecoder.decryptString(byteArrayOf(), 125))
				val elapsed = abs(System.currentTimeMillis() - cacheTimestamp)
				// Waits out the rest of the 30-minute interval, but at least 1.5 seconds; e.g. 10
				// minutes elapsed gives 20 minutes, and 40 minutes elapsed gives 1500 ms.
				val remaining = (intervals[0] - elapsed).coerceAtLeast(1500L)

				handler.postDelayed(this@PeriodicRefresher, remaining)
			}
		}

		/**
		 * 停止周期性刷新并清理定时任务.
		 */
		fun stop() {
			handler.removeCallbacks(this)
		}

		override fun run() {
			// Removing pending copies first means repeated start calls merge into one periodic
			// chain after the first run.
			handler.removeCallbacks(this)
			// The refresh is not forced, so while the 24-hour cache is fresh it reads disk instead
			// of the network.
			refreshStrategies(false)
			handler.postDelayed(this, intervals[0])
		}
	}
}
