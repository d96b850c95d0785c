/*
 * Listens for two broadcast actions on the application context and logs intents that carry a
 * positive id extra. One action also queries a record for that id and shows it as completed, while
 * another only traces the id. register and unregister share an atomic flag, so repeated calls are
 * no-ops and unregister acts only after a successful register.
 */
package app.cache.service.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class DownloadReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Kept so that register and unregister use the same context.
     */
    private val appContext: Context = context.applicationContext
    private val registered = AtomicBoolean(false)

    fun register() {
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(decryptString(byteArrayOf(), 216))
                addAction(StringDecoder.decode(byteArrayOf(), 156))
            }
            appContext.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            appContext.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without a context or an intent there is nothing to read.
        if (context == null || intent == null) return

        // Actions that match no branch are ignored.
        when (intent.action) {
            decryptString(byteArrayOf(), 107) -> {
                val id = intent.getLongExtra(decryptString(byteArrayOf(), 219), -1)
                // A missing extra yields -1, so only positive ids are handled.
                if (id > 0) {
                    getManager().warnMessage(decryptString(byteArrayOf(), 75) + id)
                    val record = Logger.queryRecord(id)
                    Logger.showCompleted(id, record)
                }
            }
            decryptString(byteArrayOf(), 245) -> {
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 59), -1)
                if (id > 0) {
                    getManager().traceMessageDefault(StringDecoder.decode(byteArrayOf(), 33) + id)
                }
            }
            // Matched but deliberately not handled.
            decryptString(byteArrayOf(), 81) -> Unit
        }
    }

    fun getManager(): AppLogger.TaggedLogger =
        AppLogger.getLoggerByTag(StringDecoder.decode(byteArrayOf(), 232))
}
