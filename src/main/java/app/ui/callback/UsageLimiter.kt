/*
 * Tracks a trial period and a daily usage count, using remote config values, persisted settings
 * and a key-value cache, and exposes the results as plain Booleans or RxJava streams. Trial checks
 * compare elapsed seconds against the config's trial length, and the daily check compares a stored
 * counter against the config's limit. resetCounter increments that counter, and checkDailyLimit
 * zeroes it when the stored update time falls on another day. Writes run fire-and-forget on
 * GlobalScope, so a check made right after a write may still read the older value. A thread-safe
 * listener list is kept for callers to register broadcast handlers.
 */
package app.ui.callback

import android.content.Context
import android.content.Intent
import app.cache.CacheDirProvider
import com.tk.pws.StringCipher
import app.config.TrialClock
import app.config.remote.ConfigReader
import app.config.remote.ads.AdConfig
import app.core.common.ActionCallback
import app.db.CacheStore
import app.db.KvEntry
import app.lifecycle.SessionController
import app.ads.core.session.timing.clock.ElapsedClock
import app.settings2.SettingsStore
import app.strings.AppStrings
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

object UsageLimiter {
    val storeKey: String = AppStrings.decodeStoreKey()
    /**
     * Key of the cached daily counter; resetCounter and checkDailyLimit both read and write it.
     */
    val limitKey: String = AppStrings.decodeLimitKey()
    var isReady = true
    var isEnabled = false

    /**
     * Built on first access of store, using the application instance held by AppHolder.
     */
    private val storeLazy = lazy { SessionController(AppHolder.application) }
    val store: ActionCallback
        get() = storeImpl

    /**
     * Copy-on-write, so iterating listenerList stays consistent while listeners are added or
     * removed concurrently.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()
    val listenerList: List<Listener>
        get() = listeners

    fun isPremium(): Boolean = ConfigReader.getCurrentConfig()?.thumbnailRef?.isFlagZ ?: false

    fun hasPlan(): Boolean = ConfigReader.getCurrentConfig()?.thumbnailRef?.let { it.isPlanActive } ?: false

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * Each emit helper checks isDisposed first, so a subscriber that has already disposed receives
     * no value.
     */
    private fun emitEnabledFlag(emitter: SingleEmitter<Long>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(SettingsStore.instance.longE)
        }
    }

    private fun emitTimestamp(emitter: SingleEmitter<Long>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(SettingsStore.instance.longF)
        }
    }

    private fun emitLimitKey(emitter: SingleEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(SettingsStore.instance.isFlagB)
        }
    }

    private fun emitLastDate(emitter: SingleEmitter<Boolean>) {
        if (!emitter.isDisposed) {
            emitter.onSuccess(SettingsStore.instance.isFlagD)
        }
    }

    /**
     * Takes the absolute difference in case the stored start lies in the future. For example, a
     * start 7,200,000 ms ago gives 7200 s, which is expired for a 3600 s trial.
     */
    private fun isExpired(trialDuration: Long, elapsed: Long): Boolean {
        val usedSec = Math.abs(System.currentTimeMillis() - elapsed) / 1000L
        CacheDirProvider.getBaseDir().log(
            "${AppStrings.decodeTrialLabel()}${StringCipher.decryptString(byteArrayOf(), 65)}$trialDuration" +
                "${StringCipher.decryptString(byteArrayOf(), 1)}$usedSec]"
        )
        return usedSec > trialDuration
    }

    fun loadMarker(): Single<Boolean> = Single.create { emitter: SingleEmitter<Boolean> ->
        emitLastDate(emitter)
    }

    fun loadReadyFlag(): Single<Boolean> = Single.create { emitter: SingleEmitter<Boolean> ->
        emitLimitKey(emitter)
    }

    fun addListener(listener: Listener) {
        // addIfAbsent keeps each listener registered at most once.
        listeners.addIfAbsent(listener)
    }

    /**
     * Emits the config's thumbnailRef once, or errors with NullPointerException when no config or
     * thumbnailRef is loaded.
     */
    fun observeSubscription(): Observable<AdConfig> = ConfigReader.getCurrentConfig()?.thumbnailRef?.let { adConfig ->
        Observable.just(adConfig)
    } ?: Observable.error(NullPointerException(AppStrings.decodeMissingConfigMessage()))

    fun init(context: Context) {
    }

    fun observeTrial(): Observable<Boolean> {
        // A missing config gives -1, which falls through to the no-trial branch and reports true.
        val trialDuration = ConfigReader.getCurrentConfig()?.thumbnailRef?.uText ?: -1L
        return if (trialDuration > 0L) {
            TrialClock.loadStartTime().map { elapsed ->
                isExpired(trialDuration = trialDuration, elapsed = elapsed)
            }.onErrorReturnItem(true).toObservable()
        } else {
            CacheDirProvider.getBaseDir().logDebug(AppStrings.decodeNoTrialMessage())
            Observable.just(true)
        }
    }

    fun loadStoredTime(): Single<Long> = Single.create { emitter: SingleEmitter<Long> ->
        emitEnabledFlag(emitter)
    }

    fun loadTimestamp(): Single<Long> = Single.create { emitter: SingleEmitter<Long> ->
        emitTimestamp(emitter)
    }

    fun checkDailyLimit(): Observable<Boolean> {
        // Defaults to 50 when no config is loaded.
        val limit = ConfigReader.getCurrentConfig()?.thumbnailRef?.intLotte ?: 50
        return CacheStore.rx.getEntryAsync(limitKey)
            .defaultIfEmpty(KvEntry(""))
            .map { entry ->
                val touched = entry.updatedAt
                // A createdAt of 0 marks an entry that was never stored (the default KvEntry), so
                // its count is treated as 0.
                val used = if (entry.createdAt != 0L) entry.flag else 0
                return@map when {
                    // With a limit of 50, a count of 50 still passes, and only 51 or more reaches
                    // the day comparison.
                    used <= limit -> {
                        CacheDirProvider.getBaseDir().log(
                            "${AppStrings.decodeDailyLimitLabel()} $used${StringCipher.decryptString(byteArrayOf(), 227)}$limit"
                        )
                        true
                    }
                    // An update time under 1000 ms is treated as unset and passes.
                    touched < 1000L -> true
                    else -> {
                        val recordTime = Calendar.getInstance()
                        val nowTime = Calendar.getInstance()
                        nowTime.timeInMillis = System.currentTimeMillis()
                        recordTime.timeInMillis = touched
                        // A new day resets the stored counter
                        if (nowTime[Calendar.DAY_OF_YEAR] != recordTime[Calendar.DAY_OF_YEAR]) {
                            // The reset is launched without awaiting it, so this emission returns
                            // true before the counter is zeroed.
                            GlobalScope.launch {
                                CacheStore.rx.putIntAsync(limitKey, 0).await()
                                CacheDirProvider.getBaseDir().log(AppStrings.decodeCounterResetMessage())
                            }
                            true
                        } else {
                            CacheDirProvider.getBaseDir().log(
                                "${AppStrings.decodeDailyLimitLabel()} $used${StringDecoder.decode(byteArrayOf(), 243)}$limit"
                            )
                            false
                        }
                    }
                }
            }.toObservable().onErrorReturnItem(false)
    }

    /**
     * With clean the counter becomes 1; otherwise the stored value is read and incremented, so 4
     * becomes 5.
     */
    fun resetCounter(clean: Boolean) {
        GlobalScope.launch {
            val base = if (clean) {
                0
            } else {
                CacheStore.rx.getIntAsync(limitKey, 0).await()
            }
            CacheStore.rx.putIntAsync(limitKey, base.plus(1)).await()
        }
    }

    /**
     * Passing clear stores 0 instead of the current time.
     */
    fun saveTimestamp(clear: Boolean) {
        val ts = if (clear) 0L else System.currentTimeMillis()
        SettingsStore.instance.longA = ts
    }

    /**
     * isInstall stores 0; otherwise the current time is stored.
     */
    fun markLaunched(isInstall: Boolean) {
        val flag = if (isInstall) {
            0L
        } else {
            System.currentTimeMillis()
        }
        SettingsStore.instance.longD = flag
    }

    fun returnTrue(): Single<Boolean> = Single.just(true)

    fun returnFalse(): Single<Boolean> = Single.just(false)

    /**
     * Synchronous variant of observeTrial. It measures time with ElapsedClock instead of a stored
     * start, so 5000 ms gives 5 s, which is compared with the trial length in seconds.
     */
    fun isTrialExpired(): Boolean {
        val trialDuration = ConfigReader.getCurrentConfig()?.thumbnailRef?.uText ?: -1L
        if (trialDuration > 0L) {
            val currentTime = ElapsedClock.instance.elapsedMillis()
            val elapsed = currentTime.let {
                Math.abs(it).div(1_000L)
            }
            CacheDirProvider.getBaseDir().log(
                "${AppStrings.decodeTrialLabel()}${StringCipher.decryptString(byteArrayOf(), 187)}$trialDuration" +
                    "${StringCipher.decryptString(byteArrayOf(), 241)}$elapsed]"
            )
            return if (elapsed <= trialDuration) {
                false
            } else {
                true
            }
        } else {
            // With no positive trial length configured, the trial counts as expired.
            CacheDirProvider.getBaseDir().logDebug(AppStrings.decodeNoTrialMessage())
            return true
        }
    }

    /**
     * Reading this property triggers the lazy construction in storeLazy.
     */
    private val storeImpl: SessionController
        get() = storeLazy.value

    /**
     * Receives context and intent pairs, matching the shape of a broadcast receiver callback.
     */
    interface Listener {
        fun onReceive(context: Context, intent: Intent)
    }
}
