/*
 * Periodically fetches the current session data, pushes its items into the widget, and then
 * refreshes the widget on the main thread. The wait between runs comes from the refresh
 * configuration rather than from the attempt count.
 */
package app.task

import app.account.sync.SessionHolder
import app.codec2.decryptString
import app.info.device.api.BaseTask
import app.log.Logger
import app.parcel.holder.ConfigHolder
import app.widget.config.RefreshConfig
import app.widget.manager.WidgetUpdater
import com.tk.pws.StringDecoder
import com.ixbevia.SimpleAppWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PeriodicSyncTask : BaseTask() {
    override val tag get() = StringDecoder.decode(byteArrayOf(), 63)

    override fun getDelay(attempt: Int): Long {
        // The interval is read on every call, so a changed setting applies to the next scheduling.
        // The attempt argument is ignored.
        return RefreshConfig.getInstance().refreshIntervalMs
    }

    override suspend fun isReady(): Boolean {
        Logger.log(ConfigHolder, decryptString(byteArrayOf(), 125), decryptString(byteArrayOf(), 112))

        val newData = SessionHolder.getInstance().fetchCurrent().data
        // If either the data or its items are null, the widget keeps its previous items, but the
        // redraw below still happens.
        newData?.items?.let { SimpleAppWidget.setItems(it) }

        // Both calls run on the main dispatcher, with the update first and then the change
        // notification.
        withContext(Dispatchers.Main) {
            WidgetUpdater.update()
            WidgetUpdater.notifyDataChanged()
        }

        // Returns true even when the fetch produced no items.
        return true
    }
    
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), 133)
    }
}
