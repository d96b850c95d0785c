/*
 * Gives a component a start/stop lifecycle. start runs only when the AtomicFlag can be acquired
 * and stop only when it can be released. start counts its attempts and asks shouldStart, which can
 * abort into stop, then marks the component RUNNING, logs, installs observerListener on the
 * registry and calls onStart then onStarted. stop releases any worker pool, marks STOPPED once,
 * logs and calls onStop. Controllers live in an ObserverRegistry, bound to a LifecycleOwner when
 * one is given.
 */
package app.lifecycle.core.observer

import androidx.lifecycle.LifecycleOwner
import app.codec2.decryptString
import app.log.core.Logger
import app.config4.ResultInfo
import app.ad.listener.AdController
import app.sdk.ads.api.config.loader.component.Component
import app.errors.AtomicFlag
import app.request.core.ObserverRegistry
import app.sdk.ads.request.core.asWrapper
import app.config5.ConfigHolder
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicInteger

abstract class LifecycleComponent(
    val resultInfo: ResultInfo,
    val name: String,
) : Component {

    var workerPool: WorkerPool? = null

    /**
     * Starts as IDLE and is changed only by start and stop.
     */
    private var componentState: Component.ComponentState = Component.ComponentState.IDLE

    override val state: Component.ComponentState get() = componentState

    val flag = AtomicFlag()
    /**
     * Counted only after the flag is acquired, so the first value shouldStart receives is 1.
     */
    private val startCount = AtomicInteger()

    open val logger: Logger = ConfigHolder.obtain(decryptString(byteArrayOf(), 172))

    val observers = ObserverRegistry<AdController>()

    // Detaches controllers when they are removed from the registry
    open val observerListener: ObserverRegistry.Listener<AdController> =
        object : ObserverRegistry.Listener<AdController> {
            override fun onAdded(observer: AdController) {
            }

            // Runs only once start has installed this listener on the registry.
            override fun onRemoved(observer: AdController) {
                observer.detach()
            }
        }

    fun currentState(): Component.ComponentState = componentState

    open fun scopedLogger() = logger.scoped()

    open fun attachLogger(logger: ComponentLogger) {
    }

    /** Called with the number of start attempts so far; returning false stops the component. */
    open fun shouldStart(times: Int): Boolean = true

    override fun addListener(
        controller: AdController,
        owner: LifecycleOwner?,
    ) {
        if (owner != null) observers.addBound(controller, owner) else observers.add(controller)
    }

    override fun removeListener(controller: AdController) {
        observers.remove(controller)
    }

    open fun onStart() {
    }

    inline fun forEachListener(function: (AdController) -> Unit) {
        this.observers.keys().forEach(function)
    }

    open fun onStarted() {
    }

    open fun onStop() {
    }

    override fun start() {
        if (!flag.tryAcquire()) return
        val n = startCount.incrementAndGet()
        // The flag is still held here, so the stop call can release it. For example, with
        // shouldStart returning times <= 2, the third start goes straight to stop, which marks
        // STOPPED and calls onStop.
        if (!shouldStart(n)) {
            stop()
            return
        }
        componentState = Component.ComponentState.RUNNING
        scopedLogger().log(
            "$resultInfo${decryptString(byteArrayOf(), 97)}${resultInfo.asWrapper().id}${
                decryptString(
                    byteArrayOf(),
                    81
                )
            }${describe()}${decryptString(byteArrayOf(), 253)}"
        )
        // Set before the hooks run, so onStart and onStarted see the registry with this listener
        // in place.
        observers.listener = observerListener
        onStart()
        onStarted()
    }

    override fun stop() {
        if (!flag.tryRelease()) return
        // This runs before the STOPPED check, so the pool is released on every stop that passes
        // the flag, even when the component is already STOPPED.
        workerPool?.release()
        if (componentState == Component.ComponentState.STOPPED) return
        componentState = Component.ComponentState.STOPPED
        scopedLogger().log(
            "${resultInfo}${decryptString(byteArrayOf(), 68)}${resultInfo.asWrapper().id}${
                decryptString(
                    byteArrayOf(),
                    76
                )
            }${describe()}${StringDecoder.decode(byteArrayOf(), 179)}"
        )
        onStop()
    }

    /**
     * Used inside the start and stop log lines, combining name with the wrapper name of
     * resultInfo.
     */
    override fun describe(): String =
        "${StringDecoder.decode(byteArrayOf(), 85)}$name${StringDecoder.decode(byteArrayOf(), 18)}${resultInfo.asWrapper().name}]"
}
