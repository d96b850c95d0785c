/*
 * Holds one pending callback and fires it once with true, either as soon as an active request and
 * a connection state both exist or when a timed fallback runs out. start stores the callback and
 * tries to proceed at once. If that fails, it observes both LiveData sources and launches a
 * delayed coroutine tied to the activity's lifecycle. Every path goes through attemptProceed,
 * which records a timestamp, calls the callback, then clears both callback and job so later
 * triggers no longer reach it. getInstance returns a single shared instance, so a second start
 * replaces the stored callback.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.manager.RequestManager
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.data.source.ConnectionRepository
import app.helpers.NetworkHelper
import app.monitor.core.intercept.DelegatingInterceptor
import app.monitor.core.ActivityTracker
import app.navigation2.AppLog2
import app.settings2.SettingsStore
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConsentGate private constructor() {

    private var callback: ValueCallback2<Boolean>? = null
    private var job: Job? = null

    /**
     * Returns false, after a debug log, when either source has no value yet; both must be non-null
     * for the gate to open.
     */
    private fun isConsentReady(): Boolean {
        // getUserLiveData() is taken as the active request (RequestManager also has an active response; nothing shows which)
        if (RequestManager.instance.getActiveRequest().value == null) {
            AppLog2
                .logDebug(
                    StringDecoder.decode(byteArrayOf(-105, 103, -33, 89, 1), 147),
                    decryptString(byteArrayOf(-6, 8, -81, -91, -59, 9, 33, 111), 203)
                )
            return false
        }

        if (ConnectionRepository.getInstance().getCurrentState() == null) {
            AppLog2
                .logDebug(
                    StringDecoder.decode(byteArrayOf(98, -100, -18, -120, -101), 39),
                    StringDecoder.decode(byteArrayOf(87, 8, -36, -49), 102)
                )
            return false
        }

        return true
    }

    /**
     * forceProceed skips the readiness check; only the timeout coroutine passes true.
     */
    private fun attemptProceed(reason: String, forceProceed: Boolean = false): Boolean {
        val logger = AppLog2
        logger.logDebug(
            StringDecoder.decode(byteArrayOf(-19), 248),
            StringDecoder.decode(byteArrayOf(29, -57, 118, 17, 18, 18), 14) + reason + decryptString(byteArrayOf(-81, 75, -97, -123, 109, 88, -41), 255) + forceProceed
        )

        if (!forceProceed && !isConsentReady()) {
            return false
        }

        logger.logDebug(
            StringDecoder.decode(byteArrayOf(82, 85, -22, 82, -80, -85, 110, -116), 177),
            StringDecoder.decode(byteArrayOf(89), 138)
        )
        // Clearing callback and cancelling job after accepting means the callback runs at most
        // once per start, and the pending timeout cannot fire it again.
        SettingsStore.instance.longE = System.currentTimeMillis()
        callback?.accept(true)
        callback = null
        job?.cancel()
        job = null
        return true
    }

    /**
     * With no network the result is 0 ms, so the fallback fires at once; otherwise a longC below
     * 1000 gives 7000 ms, else 3000 ms, so a longC of 500 with network waits 7000.
     */
    fun getDelayMillis(): Long {
        return when {
            !NetworkHelper.isNetworkAvailable(AppHolder.getApplication()) -> 0L
            SettingsStore.instance.longC < 1000L -> 7000L
            else -> 3000L
        }
    }

    fun start(activity: FragmentActivity, gateCallback: ValueCallback2<Boolean>) {
        callback = gateCallback
        DelegatingInterceptor.onResume()

        // This immediate attempt lets the callback run synchronously when both sources already
        // have values, skipping the observers and the timer.
        if (attemptProceed(decryptString(byteArrayOf(), 243))) {
            return
        }

        // The observers are bound to the activity's lifecycle, and each non-null emission retries
        // the readiness check.
        RequestManager.instance.getActiveRequest().observe(activity) { onUserChanged(it) }
        ConnectionRepository.getInstance().getStateLiveData().observe(activity) { onStateChanged(it) }

        // Because the coroutine runs in lifecycleScope, it is cancelled along with the activity;
        // after the delay it proceeds whether or not the sources are ready.
        job = activity.lifecycleScope.launch {
            val delayMs = getDelayMillis()
            AppLog2
                .logDebug(
                    StringDecoder.decode(byteArrayOf(57), 1),
                    StringDecoder.decode(byteArrayOf(11, -99, 66, 87, -72, -26, 89, 116), 240) + delayMs
                )
            delay(delayMs)
            attemptProceed(decryptString(byteArrayOf(53, 77, 88, 40), 218), true)
        }

        // The decoded string is not used.
        StringDecoder.decode(byteArrayOf(89, 120, 85, -57, -77, 14, -117, -54, 76), 88)
        ActivityTracker.runPendingTask()
    }

    /**
     * Null emissions are ignored; a non-null value only triggers a re-check, and its content is
     * never read.
     */
    private fun onUserChanged(response: Any?) {
        response?.let {
            attemptProceed(StringDecoder.decode(byteArrayOf(), 58))
        }
    }

    private fun onStateChanged(response: Any?) {
        response?.let {
            attemptProceed(decryptString(byteArrayOf(), 80))
        }
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so one instance is created on the first
         * getInstance call.
         */
        private val lazyInstance = lazy { ConsentGate() }

        private val TAG = decryptString(byteArrayOf(), 73)

        fun getInstance(): ConsentGate = lazyInstance.value
    }
}
