/*
 * Reports foreground state from the process lifecycle, with onStart setting true and onStop false.
 * It reads false until start() registers the observer and a start event arrives. Later start()
 * calls return early.
 */
package app.monitor.core.state

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

/** Whether the app is in the foreground, from the process lifecycle once [start] ran. */
object ForegroundState : DefaultLifecycleObserver {
    private val foreground = MutableLiveData(false)
    private var started = false

    fun start() {
        if (started) return
        started = true
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun getForeground(): LiveData<Boolean> = foreground

    override fun onStart(owner: LifecycleOwner) {
        // setValue requires the main thread, which is where ProcessLifecycleOwner delivers these
        // callbacks.
        foreground.value = true
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground.value = false
    }
}
