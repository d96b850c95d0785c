/*
 * Holds startup behind a one-shot decision handed to a callback. The answer is true once a delay
 * has passed, or false as soon as the session-expired signal fires, whichever comes first. start
 * stores the callback, registers the observer and launches the timer. release reports the result,
 * clears the callback and cancels the timer, so a later trigger only logs and restamps the time.
 */
package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.codec2.decryptString
import app.core.model.ValueCallback2
import app.data.source.ConnectionRepository
import app.helpers.NetworkHelper
import app.navigation2.AppLog2
import app.settings2.SettingsStore
import app.ui.base6.AppContextHolder
import com.tk.pws.StringDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartupGate private constructor() {

    companion object {
        private val tag = StringDecoder.decode(
            byteArrayOf(
            ), 53
        )

        private val instanceLazy = lazy { StartupGate() }
        val instance: StartupGate by instanceLazy
    }

    private var callback: ValueCallback2<Boolean>? = null
    private var job: Job? = null

    fun start(activity: FragmentActivity, callback: ValueCallback2<Boolean>) {
        this.callback = callback

        ConnectionRepository.getInstance().sessionExpired.observe(activity) {
            // Session expiry answers false, ending the wait before the timer does.
            release(StringDecoder.decode(byteArrayOf(), 153), false)
        }

        job = activity.lifecycleScope.launch {
            // The delay is read once at launch. With no network it is 0 and release runs without
            // waiting; otherwise the gate waits 5000 ms.
            val delayMs = delayMillis
            AppLog2.logDebug(
                StringDecoder.decode(byteArrayOf(), 96),
                decryptString(byteArrayOf(), 116) + delayMs
            )
            delay(delayMs)
            release(decryptString(byteArrayOf(), 220), true)
        }
    }

    private fun release(reason: String, value: Boolean): Boolean {
        AppLog2.logDebug(
            StringDecoder.decode(byteArrayOf(), 253),
            decryptString(byteArrayOf(), 101) + reason + decryptString(byteArrayOf(), 191) + value
        )
        // The time is stamped on every release, including one that arrives after the callback was
        // already used.
        SettingsStore.instance.longE = System.currentTimeMillis()
        callback?.accept(value)
        // Clearing the callback makes the answer one-shot, because a second release finds it null.
        callback = null
        job?.cancel()
        job = null
        return true
    }

    val delayMillis: Long
        get() = if (!NetworkHelper.isNetworkAvailable(AppContextHolder.application)) 0L else 5000L
}
