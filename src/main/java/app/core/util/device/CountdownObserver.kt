/*
 * Runs a countdown that follows a LifecycleOwner: it registers itself when built, starts a
 * CountDownTimer on each resume and cancels it on pause, keeping the remaining milliseconds so the
 * next resume continues from the last tick.
 */
package app.core.util.device

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class CountdownObserver(
    val owner: LifecycleOwner
) : DefaultLifecycleObserver {

    /**
     * Set by every tick and cleared by pause or finish; onResume starts a timer only while it is
     * false.
     */
    private var paused = false
    /**
     * Each tick overwrites this, so pausing after a tick at 1900 ms restarts a 1900 ms timer on
     * resume; zero after finish stops any restart.
     */
    private var remainingMs: Long = 3000L
    private var timer: CountDownTimer? = null
    private var onTick: (Int) -> Unit = {}
    private var onFinish: () -> Unit = {}

    init {
        owner.lifecycle.addObserver(this)
    }

    private fun startTimer() {
        if (remainingMs <= 0L) return
        timer = object : CountDownTimer(remainingMs, tickIntervalMs) {
            override fun onFinish() {
                remainingMs = 0L
                paused = false
                this@CountdownObserver.onFinish()
            }

            override fun onTick(millisUntilFinished: Long) {
                paused = true
                remainingMs = millisUntilFinished
                // Integer division floors, so 2400 ms reports 2.
                this@CountdownObserver.onTick((millisUntilFinished / 1000).toInt())
            }
        }
        timer?.start()
    }

    fun cancelTimer() {
        timer?.cancel()
    }

    fun setCallbacks(onTick: (Int) -> Unit, onFinish: () -> Unit) {
        this.onTick = onTick
        this.onFinish = onFinish
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!paused) startTimer()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        timer?.cancel()
        paused = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        timer?.cancel()
    }

    companion object {
        private const val tickIntervalMs = 1000L
        private const val defaultDurationMs = 3000L
    }
}
