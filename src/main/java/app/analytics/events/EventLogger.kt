/*
 * Writes each cleaning-page event as an info line under one tag, prefixed by the event's kind.
 */
package app.analytics.events

import android.util.Log

/** Reports the cleaning pages' analytics events. */
object EventLogger {
    private const val TAG = "EventLogger"
    @JvmStatic fun reportValueEvent(label: String) { Log.i(TAG, "event $label") }
    @JvmStatic fun reportPageShow(source: Any?, title: Any?) { Log.i(TAG, "page_show $source $title") }
    /**
     * A null value prints as the text null.
     */
    @JvmStatic fun reportValue(key: String, value: Any?) { Log.i(TAG, "value $key=$value") }
}
