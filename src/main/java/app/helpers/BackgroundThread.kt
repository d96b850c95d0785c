/*
 * Lazily creates, starts and shares one HandlerThread; every read of thread returns that same
 * started instance.
 */
package app.helpers

import android.os.HandlerThread
import com.tk.pws.StringDecoder

object BackgroundThread {
    // Created and started on first access.
    private val threadHolder: HandlerThread by lazy {
        HandlerThread(StringDecoder.decode(byteArrayOf(), 76)).also { it.start() }
    }

    val thread: HandlerThread
        get() = threadHolder
}
