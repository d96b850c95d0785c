/*
 * Counts a value from start toward end by step, one tick every period milliseconds after an
 * initial delay, using a coroutine ticker on the main dispatcher. A lifecycle observer ties it to
 * its owner: pause and stop cancel the ticker and record elapsed time, resume restarts it from
 * IDLE or PAUSE, and destroy returns it to IDLE and unbinds. Start listeners receive the current
 * value on every tick, while tick listeners are called only once the end is reached. state decides
 * which of reset, pause, resume and destroy take effect.
 */
package app.lottie.cache

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.context2.AppLogger
import app.listener.LifecycleBinder
import app.listener.LifecycleStateListener
import java.io.Serializable
import java.lang.System.currentTimeMillis
import java.lang.ref.WeakReference
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.TickerMode
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class PeriodicTimer(
  lifecycleOwner: LifecycleOwner,
  private val start: Long,
  private val end: Long,
  private val step: Long = 1,
  private val period: Long = 1000,
  private val initDelay: Long = 0
) : Serializable, ViewClickHelper {
  private var job: Job? = null
  private var finished: Boolean = false
  private val startListeners = LinkedList<(PeriodicTimer, Long) -> Unit>()
  private val tickListeners = LinkedList<(PeriodicTimer, Long) -> Unit>()
  private var state: PlayerState = PlayerState.STATE_IDLE
  /**
   * Holds the next value to report; reset and destroy put it back to start.
   */
  private var current: Long = start
  /**
   * Coroutine implementation
   */
  private lateinit var ticker: ReceiveChannel<Unit>
  private var scope: CoroutineScope? = null
  private var startTime: Long = 0
  /**
   * Milliseconds used as the first delay on the next resume. It is the time since the last tick
   * after pause, initDelay after reset, and 0 before either.
   */
  private var pausedElapsed: Long = 0
  /**
   * The owner is held weakly so the timer alone does not keep it reachable; destroy needs it only
   * to unbind.
   */
  private val owner = WeakReference(lifecycleOwner)

  private val lifecycleObserver: LifecycleStateListener = object : LifecycleStateListener {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      AppLogger.log("soho", "onStateChanged->[$event]")
      when (event) {
        Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> pause()
        Lifecycle.Event.ON_DESTROY -> destroy()
        Lifecycle.Event.ON_RESUME -> resume()
        Lifecycle.Event.ON_START,
        Lifecycle.Event.ON_CREATE,
        Lifecycle.Event.ON_ANY -> Unit
      }
    }
  }

  init {
    AppLogger.log("soho", "lifecycleOwner->[$lifecycleOwner]")
    LifecycleBinder.bind(lifecycle = lifecycleOwner.lifecycle, listener = lifecycleObserver)
  }

  fun reset() {
    // Does nothing while IDLE. When ACTIVE the ticker restarts from start with the default
    // initDelay; when PAUSE only the value is rewound for the next resume.
    if (state == PlayerState.STATE_IDLE) return
    current = start
    job?.cancel()
    pausedElapsed = initDelay
    if (state == PlayerState.STATE_ACTIVE) {
      start()
    }
  }

  fun destroy() {
    if (state == PlayerState.STATE_IDLE) return
    state = PlayerState.STATE_IDLE
    job?.cancel()
    current = start
    owner.get()?.lifecycle?.let { LifecycleBinder.unbind(it, lifecycleObserver) }
  }

  fun notifyTickListeners() {
    tickListeners.forEach { it.invoke(this, current) }
  }

  @ObsoleteCoroutinesApi
  fun start(initDelay: Long = this.initDelay) {

    AppLogger.log("soho", "initDelay=[${this.initDelay}]")
    // A new SupervisorJob and scope are made only when none is active, since a cancelled job
    // cannot run new coroutines. The initDelay parameter, not the field logged above, sets the
    // first wait.
    if (job?.isActive != true) {
      job = SupervisorJob()
      scope = CoroutineScope(Dispatchers.Main + job!!)
      startTime = currentTimeMillis()
    }
    scope?.launch {
      ticker = ticker(period, initDelay, mode = TickerMode.FIXED_DELAY)
      for (event in ticker) {
        notifyStartListeners()
        // Counting down finishes once current <= end, and counting up once current >= end. With
        // start 10, end 0 and step 1, the check fires on the tick that reports 0. The cancel takes
        // effect at the next receive, so current is still stepped once more.
        if (current <= end && end < start || start + 1 <= end && end <= current) {
          job?.cancel()
          finished = true
          notifyTickListeners()
        }

        if (start > end) current -= step
        else current += step
        startTime = currentTimeMillis()
      }
    }
  }

  fun addStartListener(block: (PeriodicTimer, Long) -> Unit): PeriodicTimer {
    startListeners.add(block)
    return this
  }

  private fun notifyStartListeners() {
    startListeners.forEach { it.invoke(this, current) }
  }

  fun addTickListener(block: (PeriodicTimer, Long) -> Unit): PeriodicTimer {
    tickListeners.add(block)
    return this
  }

  fun resume() {
    // Only IDLE and PAUSE restart the ticker; an ACTIVE timer is left alone, so a repeated resume
    // does not launch a second loop.
    when (state) {
      in listOf(PlayerState.STATE_IDLE, PlayerState.STATE_PAUSE) -> {
        state = PlayerState.STATE_ACTIVE
        start(pausedElapsed)
      }
      PlayerState.STATE_ACTIVE -> {
      }
      else -> {}
    }
  }

  fun pause() {
    when (state) {
      PlayerState.STATE_ACTIVE -> {
        state = PlayerState.STATE_PAUSE
        // Time since the last tick or start, later passed to start as its first delay when resume
        // runs.
        pausedElapsed = currentTimeMillis() - startTime
        job?.cancel()
      }
      else -> {}
    }
  }
}
