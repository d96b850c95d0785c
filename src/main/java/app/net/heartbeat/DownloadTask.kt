/*
 * Runs one ad load for a slot and keeps the loaded ad's record in the cache. run() refuses a
 * second start and honours the canLoad() veto, then finds a loader by format key and loads an ad.
 * It binds the ad on the main thread with a listener and a heartbeat monitor, marks the task
 * LOADED and collects results on the IO dispatcher. deliver() passes ads to handleLoaded(), which
 * wraps each in a PendingLoad tied to callback() and adds it to the cache entry for the request id
 * and name. Failure paths call stopWaiting() then release(), which stops the monitor and resets
 * the shared ConnectionState; SessionLocks gate the once-only events.
 */
package app.net.heartbeat

import android.os.SystemClock
import androidx.collection.arrayMapOf
import com.tk.pws.StringDecoder
import com.tk.pws.StringDecoder as DecryptKt
import app.errors.SuspendAction
import app.ads.sdk.base.collectResults
import app.config4.ResultInfo
import app.ad.listener.AdHandle
import app.ads.sdk.model.ad.core.AdListener
import app.ads.sdk.model.config.AdFormat
import app.ads.sdk.model.config.AdSession
import app.ads.sdk.model.config.LoaderKey
import app.ads.sdk.model.config.TaskStatus
import app.ads.sdk.model.config.load.LoadRecord
import app.ads.sdk.model.config.slot.SlotInfo
import app.ads.sdk.impl.ad.RenderableAd
import app.request.core.DispatcherHub
import app.ads.sdk.impl.base.RandomRange
import app.ads.sdk.impl.base.SlotConfigs
import app.analytics.event.EventReporter
import app.ads.sdk.impl.base.stats.SlotStats
import app.ads.sdk.impl.record.FailedLoad
import app.ads.sdk.impl.record.LoadCallback
import app.ads.sdk.impl.record.LoadCallbackAdapter
import app.ads.sdk.impl.record.PendingLoad
import app.ads.sdk.impl.report.AdStatusBoard
import app.ads.sdk.impl.report.EventTracker
import app.ads.sdk.impl.store.AdLoaderRegistry
import app.ads.sdk.impl.store.cache.cooldown.CooldownManager
import app.ads.sdk.impl.store.cache.manager.AdCacheManager
import app.ads.sdk.impl.store.cache.manager.DefaultAdStore
import app.ads.sdk.impl.store.memory.cache.MemoryAdCache
import app.ads.sdk.impl.task.session.AdSessionFactory
import app.ads.sdk.support.log.LogFactory
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Open base whose hooks (canLoad, onAdReady, attachHolder, onStatusChanged, reuseInfo, waitMillis,
 * stopWaiting, onDone, release) do nothing or little by default, so subclasses decide how a load
 * is vetoed, waited on or finished.
 */
open class DownloadTask(
    private val id: Int,
    private val info: ResultInfo,
    private val label: String,
    private val holder: ConnectionHolder,
    private val name: String,
) : SuspendAction {
    private val idText = id.toString()
    /**
     * The logger tag is the label plus a fixed suffix. Most messages go through its printer, while
     * fail() writes to the logger directly.
     */
    private val logger = LogFactory.create(label + DecryptKt.decryptString(byteArrayOf(), 124))
    private val log = logger.printer()
    /**
     * The session is built once at construction, so the request id it holds comes from SlotConfigs
     * at that moment. handleLoaded() later reads it back through the session.
     */
    private val session = AdSessionFactory.create(info, idText, requestId(), holder)
    /**
     * Holds the first ad given to deliver(). currentAd() reads it, and fail() uses it when no ad
     * is passed.
     */
    private val ownerRef = AtomicReference<AdHandle>()
    private val scope: CoroutineScope = DispatcherHub.createIoScope()
    /**
     * Shared by run(), the listeners and release(): it holds the start flags, the loaded ad
     * reference, the results collected at the end of run() and the task status.
     */
    private val state = ConnectionState()

    override suspend fun run() {
        // A call that loses tryStart returns at once, with no logging, stats or cleanup, so
        // concurrent or repeated calls cannot run two loads.
        if (!state.flags().tryStart()) {
            return
        }
        // A veto from canLoad() counts as a slot failure through stopWaiting() and resets state
        // through release(), the same cleanup as every other early exit.
        if (!canLoad()) {
            log.w(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    228
                ) + id + DecryptKt.decryptString(byteArrayOf(), 210)
            )
            stopWaiting()
            release()
            return
        }
        log.d(
            info.toString() + StringDecoder.decryptString(
                byteArrayOf(),
                225
            ) + id + DecryptKt.decryptString(byteArrayOf(), 86)
        )
        // The key pairs the format parsed from the slot's format name, or from an empty string
        // when there is none, with two fixed strings.
        val key = LoaderKey(
            AdFormat.from(slotInfo().formatName() ?: ""),
            DecryptKt.decryptString(byteArrayOf(), 42),
            DecryptKt.decryptString(byteArrayOf(), 84)
        )
        val loader = AdLoaderRegistry.getInstance().find(key)
        // No registered loader for the key: the key is logged and the task ends as a failure.
        if (loader == null) {
            log.e(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    158
                ) + idText + StringDecoder.decryptString(byteArrayOf(), 80) + key + "]"
            )
            stopWaiting()
            release()
            return
        }
        val ad: AdHandle
        // Only Exception subclasses are caught here; the message is logged and the task ends like
        // the other failure paths.
        try {
            ad = loader.load(session)
        } catch (e: Exception) {
            log.w(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    31
                ) + id + DecryptKt.decryptString(byteArrayOf(), 86) + e.message
            )
            stopWaiting()
            release()
            return
        }
        // compareAndSet leaves any ad already stored in adRef in place, so the first ad recorded
        // wins.
        state.adRef().compareAndSet(null, ad)
        val adListener = adListener()
        // Starting the monitor and writing the timeout into the ad's extras are launched on the
        // task's IO scope without waiting. run() goes straight on to attachHolder() and the
        // main-thread block.
        scope.launch {
            monitor.start()
            ad.putExtra(DecryptKt.decryptString(byteArrayOf(), 123), timeout().toString())
        }
        attachHolder(ad)

        // On the main thread, the task id goes to the session and, for renderable ads, to the ad.
        // The monitor is then armed and the ad bound with the connection listener. The slot's
        // current show count from SlotStats is handed to the renderable controller.
        withContext(Dispatchers.Main.immediate) {
            val taskId = idText()
            session().setTaskId(taskId)
            (ad as? RenderableAd)?.setTaskId(taskId)
            monitor.arm()
            ad.bind(null, adListener)
            val showCount = SlotStats.of(slotId()).value()
            (ad as? RenderableAd)?.controller()?.setShowCount(showCount)
        }

        // The status is set through updateStatus() so the onStatusChanged() hook sees LOADED
        // before onAdReady() runs.
        updateStatus(TaskStatus.LOADED)
        onAdReady()
        val io = DispatcherHub.getIoDispatcher()
        // run() stays suspended on the IO dispatcher while the state's results are collected by a
        // ReadyStateCollector tied to this task.
        withContext(io) {
            collectResults(state.results(), collector = ReadyStateCollector(this@DownloadTask))
        }
    }

    open fun onAdReady() {
    }

    open fun canLoad(): Boolean {
        return true
    }

    fun isTimedOut(): Boolean {
        return state.flags().isConnected()
    }

    override fun toString(): String {
        return DecryptKt.decryptString(
            byteArrayOf(),
            108
        ) + info + DecryptKt.decryptString(
            byteArrayOf(),
            18
        ) + id + StringDecoder.decryptString(
            byteArrayOf(),
            93
        ) + slotInfo().slotId() + DecryptKt.decryptString(byteArrayOf(), 161)
    }

    /**
     * The one LoadCallback that handleLoaded() attaches to every PendingLoad. sendBlock() casts
     * the current store to DefaultAdStore, throwing ClassCastException for any other store, and
     * untracks the record's id from its timer.
     */
    private val listener: LoadCallback = object : LoadCallbackAdapter() {
        private fun sendBlock(record: LoadRecord) {
            val store = AdCacheManager.currentStore()
            (store as DefaultAdStore).timer().untrack(record.id)
        }

        override fun onRetry(record: LoadRecord) {
            super.onRetry(record)
            log.i(
                this@DownloadTask.info().toString() + DecryptKt.decryptString(
                    byteArrayOf(),
                    205
                ) + this@DownloadTask.id() + StringDecoder.decryptString(
                    byteArrayOf(),
                    120
                ) + record.ad() + "]"
            )
            // The retry cooldown is the ad's weight scaled by a random factor from 0.85 to 1.0 and
            // truncated. For example, a weight of 10000 gives 8500 to 10000.
            val factor = RandomRange.nextFloat(0.85f, 1.0f)
            val delay = (record.ad().weight() * factor).toInt()
            CooldownManager.scheduleNext(
                record.ad(),
                delay
            )
            // The default waitMillis() only logs; the one-second wait happens only in subclasses
            // that override it.
            this@DownloadTask.waitMillis(1000L)
            sendBlock(record)
        }

        override fun onError(record: LoadRecord, reason: String) {
            log.w(
                this@DownloadTask.info().toString() + DecryptKt.decryptString(
                    byteArrayOf(),
                    41
                ) + this@DownloadTask.id() + DecryptKt.decryptString(
                    byteArrayOf(),
                    142
                ) + reason + StringDecoder.decryptString(byteArrayOf(), 37) + record.ad() + DecryptKt.decryptString(
                    byteArrayOf(),
                    183
                )
            )
            // A failure is counted first. The error cooldown is then weight times 1.2 to 1.5, so a
            // weight of 2000 gives 2400 to 3000, and it is scheduled with a code derived from the
            // reason.
            this@DownloadTask.stopWaiting()
            val factor = RandomRange.nextFloat(1.2f, 1.5f)
            val delay = (record.ad().weight() * factor).toInt()
            CooldownManager.scheduleAfterError(
                record.ad(),
                delay,
                CooldownManager.codeOf(reason),
                DecryptKt.decryptString(byteArrayOf(), 8),
                reason
            )
            sendBlock(record)
            // The suffix is added only when the reason matches one specific value and the record
            // is a FailedLoad with code 50203, which is fail()'s default code.
            var finalReason = reason
            if (reason == StringDecoder.decryptString(
                    byteArrayOf(),
                    22
                ) && record is FailedLoad && record.errorCode() == 50203
            ) {
                finalReason = reason + StringDecoder.decryptString(byteArrayOf(), 12)
            }
            // Some failure reasons also update the ad's status board
            when (reason) {
                StringDecoder.decryptString(byteArrayOf(), 88),
                DecryptKt.decryptString(byteArrayOf(), 185) ->
                    AdStatusBoard.recordInvalid(record.ad(), finalReason)
                StringDecoder.decryptString(byteArrayOf(), 30),
                DecryptKt.decryptString(byteArrayOf(), 229) ->
                    AdStatusBoard.recordBlocked(record.ad(), finalReason)
            }
            // The tracked event carries finalReason, so the suffixed form reaches both the status
            // board and the event.
            EventTracker.track(
                record.ad(),
                DecryptKt.decryptString(byteArrayOf(), 131),
                "",
                arrayMapOf(StringDecoder.decryptString(byteArrayOf(), 99) to finalReason)
            )
        }

        override fun onSuccess(record: LoadRecord) {
            super.onSuccess(record)
            // The ad is marked consumed before onDone() records it as shown, and the slot success
            // is counted last.
            record.ad().markConsumed()
            log.i(
                this@DownloadTask.info().toString() + DecryptKt.decryptString(
                    byteArrayOf(),
                    51
                ) + this@DownloadTask.id() + DecryptKt.decryptString(
                    byteArrayOf(),
                    140
                ) + record.ad() + "]"
            )
            this@DownloadTask.onDone(record)
            SlotStats.of(this@DownloadTask.slotId()).recordSuccess()
        }
    }


    open fun attachHolder(ad: AdHandle) {
    }

    /**
     * This listener is returned by adListener() and bound to the ad in run().
     */
    private val connection = ConnectionListener(this)
    /**
     * Defaults to 15 seconds and changes through setTimeout() or updateTimeout(). run() writes the
     * value into the ad's extras, and checkTimeout() logs it.
     */
    private var timeoutMillis = 15000L
    private val monitor = HeartbeatMonitor(this)
    /**
     * Holds separate once-only gates for the ready, timeout and start events.
     */
    private val state2 = SessionLocks()

    fun tag(): String {
        return label
    }

    open fun waitMillis(long: Long) {
        log.d(
            info.toString() + StringDecoder.decryptString(
                byteArrayOf(),
                144
            ) + id + DecryptKt.decryptString(byteArrayOf(), 242)
        )
    }

    open fun stopWaiting() {
        SlotStats.of(slotId()).recordFailure()
    }

    /**
     * On success the ad is logged and recorded as shown, then passed to recordInvalid with an
     * empty reason.
     */
    open fun onDone(record: LoadRecord) {
        EventTracker.log(record.ad(), DecryptKt.decryptString(byteArrayOf(), 242))
        val board = AdStatusBoard
        board.recordShown(record.ad())
        board.recordInvalid(record.ad(), "")
    }

    /**
     * Only the monitor and the shared state are reset. ownerRef keeps its ad.
     */
    open fun release() {
        monitor.stop()
        state.reset()
    }

    /**
     * The ready event is logged only when readyOnce().tryAcquire() succeeds.
     */
    private fun reportReady(ad: AdHandle) {
        if (state2.readyOnce().tryAcquire()) {
            EventTracker.log(ad, DecryptKt.decryptString(byteArrayOf(), 78))
        }
    }

    private fun updateStatus(status: TaskStatus) {
        state.setStatus(status)
        onStatusChanged(status)
    }

    open fun onStatusChanged(status: TaskStatus) {
    }

    /**
     * The first delivered ad is kept in ownerRef. Putting a fresh SupervisorJob in the context
     * makes it the parent of handleLoaded()'s block, so cancelling the caller's job does not
     * cancel that block, though the caller still waits for it.
     */
    open suspend fun deliver(ad: AdHandle) {
        ownerRef.compareAndSet(null, ad)
        withContext(SupervisorJob() + Dispatchers.Main) {
            handleLoaded(ad)
        }
    }

    /**
     * A failure is counted and state released. A timeout event is reported only when notify is
     * true, and a FAILED report whose message combines code and message is always sent.
     */
    fun abort(code: Int, message: String, notify: Boolean) {
        stopWaiting()
        release()
        if (notify) {
            reportTimeout(code, message)
        }
        val reporter = EventReporter.get()
        val config = SlotConfigs.of(info)
        reporter.report(
            config,
            info,
            TaskStatus.FAILED,
            idText,
            session,
            null,
            SlotConfigs.tagOf(info),
            DecryptKt.decryptString(byteArrayOf(), 48) + code + DecryptKt.decryptString(
                byteArrayOf(),
                233
            ) + message + ")"
        )
    }

    open fun timeout(): Long {
        return timeoutMillis
    }

    fun idText(): String {
        return idText
    }

    open fun callback(): LoadCallback {
        return listener
    }

    /**
     * Files a delivered ad into the cache entry keyed by request id and task name. The record uses
     * callback(), so an override can replace the shared listener. The timer gets the absolute time
     * since the record was created: created at 1000 with the clock at 1250, it tracks 250.
     */
    open fun handleLoaded(ad: AdHandle) {
        val requestId = session.requestId()
        log.i(
            info.toString() + DecryptKt.decryptString(
                byteArrayOf(),
                223
            ) + id + StringDecoder.decryptString(byteArrayOf(), 153) + requestId + DecryptKt.decryptString(
                byteArrayOf(),
                243
            ) + ad
        )
        val cacheManager = AdCacheManager
        val entry = cacheManager.registry().entry(requestId, name)
        val (reused, count) = reuseInfo(ad)
        val record = PendingLoad(ad, info, id.toString())
        // With the default reuseInfo() returning (false, 0), the CACHED origin and this log happen
        // only in subclasses.
        if (reused) {
            record.markOrigin(LoadRecord.Origin.CACHED)
            log.i(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    217
                ) + id + DecryptKt.decryptString(byteArrayOf(), 171) + count + DecryptKt.decryptString(
                    byteArrayOf(),
                    115
                ) + requestId + DecryptKt.decryptString(byteArrayOf(), 163) + ad
            )
        }
        ad.isValid()
        record.attach(callback())
        entry.add(record)
        val cache = cacheManager.registry() as MemoryAdCache
        val timer = cache.timer()
        val createdAt = record.createdAt()
        val elapsed = Math.abs(SystemClock.elapsedRealtime() - createdAt)
        timer.track(record.id, entry, elapsed)
    }

    fun session(): AdSession {
        return session
    }

    /**
     * The timeout event fires only when timeoutOnce() is acquired. The detail is the renderable
     * controller's last state, or an empty string without one, and the board receives whatever
     * adRef holds, which may be null.
     */
    fun reportTimeout(code: Int, message: String) {
        if (state2.timeoutOnce().tryAcquire()) {
            val current = state.adRef().get()
            val detail = (current as? RenderableAd)?.controller()?.lastState()
            val tracker = EventTracker
            tracker.track(
                session,
                StringDecoder.decryptString(byteArrayOf(), 159),
                "",
                tracker.errorParams(code, message, detail ?: "")
            )
            AdStatusBoard.recordTimeout(state.adRef().get())
        }
    }

    /**
     * The start event is logged only when startOnce().tryAcquire() succeeds.
     */
    fun reportStart() {
        if (state2.startOnce().tryAcquire()) {
            EventTracker.log(session, StringDecoder.decryptString(byteArrayOf(), 49))
        }
    }

    /**
     * The default code 50203 is the one onError() checks before adding its suffix. With no ad
     * passed and none in ownerRef, an error is logged and the method returns without calling
     * release().
     */
    fun fail(
        ad: AdHandle?,
        code: Int = 50203,
        message: String = DecryptKt.decryptString(byteArrayOf(), 75),
    ) {
        var target = ad
        if (target == null) {
            target = currentAd()
        }
        if (target == null) {
            logger.e(
                StringDecoder.decryptString(byteArrayOf(), 69),
                DecryptKt.decryptString(byteArrayOf(), 62)
            )
            return
        }
        callback().onError(FailedLoad(target, info, id.toString(), code), message)
        release()
    }

    open fun reuseInfo(ad: AdHandle): Pair<Boolean, Int> {
        return false to 0
    }

    fun requestId(): String {
        return SlotConfigs.of(info).requestId()
    }

    /**
     * A true result from checkTimeout() makes this return false. It returns true only when a valid
     * ad has reached its maximum shows, for example 3 of 3, after failing it through fail().
     */
    open fun checkShowLimit(ad: AdHandle): Boolean {
        if (checkTimeout(ad, true)) {
            return false
        }
        if (ad.isValid() && ad.showCount() >= ad.maxShowCount()) {
            log.w(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    234
                ) + id + DecryptKt.decryptString(byteArrayOf(), 175) + ad.showCount() + DecryptKt.decryptString(
                    byteArrayOf(),
                    127
                ) + ad.maxShowCount() + "]"
            )
            fail(ad)
            return true
        }
        return false
    }

    fun slotInfo(): SlotInfo {
        return holder.slotInfo()
    }

    /**
     * Expiry is checked before lateness. Both tag the ad with an extra, but only the late case
     * destroys the ad. True means either case fired.
     */
    open fun checkTimeout(ad: AdHandle, fromShow: Boolean): Boolean {
        if (monitor.isExpired()) {
            log.w(
                info.toString() + DecryptKt.decryptString(
                    byteArrayOf(),
                    67
                ) + id + StringDecoder.decryptString(byteArrayOf(), 181) + timeout() + StringDecoder.decryptString(
                    byteArrayOf(),
                    68
                ) + monitor.elapsed() + StringDecoder.decryptString(byteArrayOf(), 145) + fromShow + ")"
            )
            ad.putExtra(
                DecryptKt.decryptString(byteArrayOf(), 196),
                StringDecoder.decryptString(byteArrayOf(), 67)
            )
            return true
        }
        if (monitor.isLate()) {
            log.w(
                info.toString() + StringDecoder.decryptString(
                    byteArrayOf(),
                    189
                ) + id + DecryptKt.decryptString(byteArrayOf(), 150) + timeout() + StringDecoder.decryptString(
                    byteArrayOf(),
                    173
                ) + monitor.elapsed() + StringDecoder.decryptString(byteArrayOf(), 4) + fromShow + ")"
            )
            ad.destroy()
            ad.putExtra(
                StringDecoder.decryptString(byteArrayOf(), 228),
                DecryptKt.decryptString(byteArrayOf(), 105)
            )
            return true
        }
        return false
    }

    open fun adListener(): AdListener {
        return connection
    }

    fun info(): ResultInfo {
        return info
    }

    open fun setTimeout(timeoutMillis: Long) {
        this.timeoutMillis = timeoutMillis
    }

    fun scope(): CoroutineScope {
        return scope
    }

    fun name(): String {
        return name
    }

    /**
     * Destroys the ad in adRef, records a cancel and aborts with code 500202. notify is false, so
     * abort() sends no timeout event.
     */
    open fun onTimeout() {
        log.w(
            info.toString() + StringDecoder.decryptString(
                byteArrayOf(),
                221
            ) + this.id + DecryptKt.decryptString(byteArrayOf(), 165)
        )
        state.adRef().get()?.destroy()
        AdStatusBoard.recordCancel(state.adRef().get())
        abort(500202, DecryptKt.decryptString(byteArrayOf(), 20), false)
    }

    fun id(): Int {
        return id
    }

    /**
     * Values under 10 ms are raised to 10, so 0 becomes 10 while 5000 stays 5000.
     */
    open fun updateTimeout(timeoutMillis: Long) {
        setTimeout(timeoutMillis.coerceAtLeast(10L))
    }

    fun slotId(): String {
        return slotInfo().slotId()
    }

    fun ownerRef(): AtomicReference<AdHandle> {
        return ownerRef
    }

    fun currentAd(): AdHandle? {
        return ownerRef.get()
    }

    fun holder(): ConnectionHolder {
        return holder
    }

}
