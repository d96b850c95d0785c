/*
 * Sends one-parameter events to EventLogger. Each method builds a fresh map that holds the given
 * value under a key decoded at call time, tracks it under a decoded event name, then clears the
 * map.
 */
package app.analytics

import android.content.Context
import androidx.collection.ArrayMap
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

object AnalyticsTracker {

    private val context: Context get() = AppHolder.instance.application

    fun logEvent(eventName: String) {
        val params = ArrayMap<String, String>()
        params[StringDecoder.decode(byteArrayOf(), 153)] = eventName
        EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 254), params)
        params.clear()
    }

    fun logUserAction(action: String) {
        val params = ArrayMap<String, String>()
        // This key comes from decryptString, not from the StringDecoder.decode call that logEvent
        // uses for its key.
        params[decryptString(byteArrayOf(), 36)] = action
        EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 157), params)
        params.clear()
    }

}
