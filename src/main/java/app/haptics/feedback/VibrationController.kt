/*
 * Runs a timed vibration session that cycleState steps through, and reports percent progress
 * through callbacks that do nothing until setCallbacks runs. Each assignment to stateProperty
 * drives the work: it starts the vibrator and a CountDownTimer, stops both while keeping progress,
 * or restarts them for only the remaining time on top of that progress. A timer finish or a
 * lifecycle pause clears all counters through reset.
 */
package app.haptics.feedback

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tk.pws.StringCipher
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import kotlin.properties.Delegates

class VibrationController(context: Context) : DefaultLifecycleObserver {
    companion object {
        const val STATE_NONE = -1
        const val STATE_IDLE = 0
        const val STATE_ACTIVE = 1
        const val STATE_PAUSED = 2
        const val STATE_COMPLETE = 3

        private const val TICK_INTERVAL_MS = 200L
        private const val DEFAULT_DURATION_MS = 20_000L
        private const val MAX_PERCENT = 100
        private val LOG_TAG = StringDecoder.decode(byteArrayOf(), 94)
    }

    private val vibrator =
        context.getSystemService(StringDecoder.decode(byteArrayOf(), 12)) as Vibrator
    private var remainingMillis = 0L
    private var progress = 0
    private var baseProgress = 0
    private var tickCount = 0
    private var timer: CountDownTimer? = null
    private var durationMs = DEFAULT_DURATION_MS
    /**
     * cycleState reads this field, not stateProperty, because reset sets it to STATE_COMPLETE
     * without assigning stateProperty.
     */
    private var lastState = STATE_NONE

    private var onVibrateStart: () -> Unit = {}
    private var onProgress: (Int) -> Unit = {}
    private var onComplete: () -> Unit = {}
    private var onCancel: () -> Unit = {}
    private var onRepeat: () -> Unit = {}

    /**
     * Delegates.observable runs this after every assignment, even of an unchanged value, so
     * entering STATE_IDLE again restarts the session.
     */
    private var stateProperty by Delegates.observable(STATE_NONE) { prop, old, new ->
        lastState = new
        when (new) {
            STATE_IDLE -> startVibration()
            // Stops the vibrator and timer but keeps remainingMillis and progress for the next
            // resume.
            STATE_ACTIVE -> {
                stopVibration()
                baseProgress = progress
                onRepeat()
            }

            // tickCount restarts at zero because onTick adds new ticks to baseProgress. For
            // example, a run stopped at 40 with 12,000 ms left shows 50 after ten ticks.
            STATE_PAUSED -> {
                durationMs = remainingMillis
                tickCount = 0
                startVibration()
            }

            STATE_COMPLETE -> reset(false)
        }
    }

    fun setCallbacks(
        onVibrateStart: () -> Unit,
        onProgress: (Int) -> Unit = {},
        onComplete: () -> Unit = {},
        onRepeat: () -> Unit = {},
        onCancel: () -> Unit = {},
    ) {
        this.onVibrateStart = onVibrateStart
        this.onProgress = onProgress
        this.onComplete = onComplete
        this.onRepeat = onRepeat
        this.onCancel = onCancel
    }

    /**
     * From API 26 the waveform plays pattern with amplitudes, looping from index repeat, or once
     * for -1. Older devices use a fixed 1000 ms pattern instead.
     */
    private fun vibrate(
        pattern: LongArray = longArrayOf(0, 100),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(pattern, amplitudes, repeat)
            )
        } else {
            vibrator.vibrate(longArrayOf(0, 1000), repeat)
        }
    }

    /**
     * On API 26 and above this plays one 100 ms pulse, with no timer and no callbacks.
     */
    fun startDefaultVibration() {
        vibrate(repeat = -1)
    }

    private fun stopVibration() {
        vibrator.cancel()
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        if (timer == null) {
            timer = object : CountDownTimer(durationMs, TICK_INTERVAL_MS) {
                override fun onTick(millisUntilFinished: Long) {
                    // tickCount / 100f * 100 equals tickCount, so the 37th tick gives 37. At 200
                    // ms ticks, the default 20,000 ms gives about 100 ticks.
                    tickCount++
                    remainingMillis = millisUntilFinished
                    // One percent per tick
                    val rawProgress = ((tickCount / 100f) * 100).toInt()
                    val displayProgress =
                        if (stateProperty == STATE_PAUSED) {
                            val combined = baseProgress + rawProgress
                            if (combined > MAX_PERCENT) MAX_PERCENT else combined
                        } else {
                            rawProgress
                        }

                    progress = displayProgress
                    AppLogger.infoLegacy(
                        StringDecoder.decode(byteArrayOf(), 206),
                        StringCipher.decryptString(byteArrayOf(), 148) + stateProperty +
                            StringCipher.decryptString(byteArrayOf(), 244) + displayProgress,
                    )
                    onProgress(displayProgress)
                }

                override fun onFinish() {
                    onComplete()
                    reset(true)
                }
            }.start()
        }
    }

    private fun startVibration(
        pattern: LongArray = longArrayOf(0, 1000),
        amplitudes: IntArray = intArrayOf(255, 255),
        repeat: Int = 0,
    ) {
        // Must run before startTimer, because a leftover timer would block the new one from using
        // the updated durationMs.
        stopVibration()
        startTimer()
        onVibrateStart()
        vibrate(pattern, amplitudes, repeat)
    }

    /**
     * Zeroes every counter and restores the default duration. Passing completed false means the
     * session was interrupted, so it reports onCancel.
     */
    private fun reset(completed: Boolean) {
        lastState = STATE_COMPLETE
        durationMs = DEFAULT_DURATION_MS
        remainingMillis = 0
        progress = 0
        baseProgress = 0
        tickCount = 0
        stopVibration()
        if (!completed) {
            onCancel()
        }
    }

    /**
     * Moves NONE or COMPLETE to IDLE, IDLE to ACTIVE, ACTIVE to PAUSED, and PAUSED back to ACTIVE.
     */
    fun cycleState() {
        when (lastState) {
            STATE_COMPLETE, STATE_NONE -> {
                stateProperty = STATE_IDLE
            }

            STATE_IDLE, STATE_ACTIVE, STATE_PAUSED -> {
                stateProperty = if (lastState == STATE_ACTIVE) {
                    STATE_PAUSED
                } else {
                    STATE_ACTIVE
                }
            }
        }
    }

    /**
     * Calls onCancel whenever the owner pauses, even if nothing is running.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        reset(false)
    }
}
