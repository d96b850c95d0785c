package app.ads.core.adapter.ui

import android.os.Handler
import android.os.Looper

/** Runs ad SDK calls on the main thread. */
object MainThread {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }
}
