/*
 * Holds process-wide state: a lazily created main coroutine scope, a time-seeded Random, a started
 * worker HandlerThread and a ConfigSource session that can be set once. The session must be set
 * through setSessionIfAbsent before session or context is read, or they throw. Each true value
 * from the controller's flag runs startup, and setActive pushes activity to the remote or fallback
 * cache and then syncs.
 */
package app.request.core

import android.content.Context
import android.os.HandlerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicReference
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.tk.pws.StringDecoder
import ad.session.ScopeProvider
import ad.session.SessionController
import app.analytics.event.AnalyticsTracker
import app.ad.config.CacheRepository
import app.ad.config.DataSyncManager
import app.cache.key.EventDispatcher
import app.codec2.decryptString
import app.config4.ConfigSource
import app.errors.collectCatching
import app.settings.impl.BackgroundRunner
import app.settings.impl.ViewUtils
import app.sync.scheduler.SyncManager
import device.info.ids.AppInfoMapper

object AppInitializer : ScopeProvider {
    private val scopeLazy = lazy { MainScope() }
    private var sessionRef = AtomicReference<ConfigSource?>(null)
    private val randomLazy = lazy { Random(System.currentTimeMillis()) }

    private inline fun reserved() = Unit

    private val handlerThreadLazy = lazy {
        HandlerThread(decryptString(byteArrayOf(), 16)).also { it.start() }
    }

    val appVersion: Int get() = CacheRepository.getCacheSize()

    val random: Random get() = randomLazy.value

    fun runStartup(initializer: AppInitializer) = initializer.initialize()

    val workerThread: HandlerThread get() = handlerThreadLazy.value

    override fun getScope(): CoroutineScope = scopeLazy.value

    /**
     * Only the first call succeeds, because compareAndSet swaps from null; later calls return
     * false and keep the stored config.
     */
    fun setSessionIfAbsent( config: ConfigSource): Boolean = sessionRef.compareAndSet(null, config)

    val session get() = sessionRef.get() ?: err()

    val context: Context get() = session.context

    fun randomFloat(min: Float, max: Float): Float = min + random.nextFloat() * (max - min)

    /**
     * The result lies in [min, max): for min 5 and max 10, nextInt(5) gives 0..4, shifted to 5..9.
     * max must exceed min, or nextInt throws.
     */
    fun randomInt(min: Int, max: Int): Int = random.nextInt(max - min) + min

    private inline fun err(): Nothing = throw IllegalStateException(StringDecoder.decode(byteArrayOf(), 150))

    fun createWrapper(): Request2 = Request2(IdAllocator.nextId())

    /**
     * Starts analytics, registers a dispatcher and a mapper on the event bus, prepares the
     * fallback cache and starts the background runner. The log dump comes last and runs only when
     * the controller is enabled.
     */
    private fun initialize() {
        AnalyticsTracker.start()
        reserved()

        ViewUtils.getEvents().let { bus ->
            bus.register(EventDispatcher())
            bus.addMapper(AppInfoMapper())
        }
        CacheRepository.fallbackCache.initialize()
        BackgroundRunner.getInstance().run()
        if (SessionController.getInstance().isEnabled()) SessionController.getInstance().dumpLog()
    }

    /**
     * The choice between a remote refresh and the fallback cache is made inside the coroutine, so
     * it uses availability at run time. A forced full sync follows 1500 ms after either path.
     */
    override fun setActive(active: Boolean) {
        getScope().launch {
            if (CacheRepository.isRemoteAvailable()) {
                DataSyncManager.getInstance().refresh(active)
            } else {
                CacheRepository.fallbackCache.setActive(active)
            }
            delay(1500L)
            SyncManager.syncAll(true)
        }
    }

    fun launchFlagCollector() {
        getScope().launch {
            // Runs startup once the session flag turns true
            SessionController.getInstance().observeFlag().collectCatching { active ->
                BooleanObserver(null).onChanged(active)
            }
        }
    }

    /**
     * On true it detaches itself from liveData, if one was given, and runs startup. Null and false
     * are ignored.
     */
    class BooleanObserver(private val liveData: LiveData<Boolean>?) : Observer<Boolean> {
        override fun onChanged(value: Boolean?) {
            if (value == true) {
                liveData?.removeObserver(this)
                runStartup(AppInitializer)
            }
        }
    }
}
