/*
 * Records analytics through `EventLogger` as the host calls this component's lifecycle callbacks.
 * The `startPending` and `resumePending` flags make the enabled-flag and visibility events fire at
 * most once between `onCreate` calls; `onCreate` rearms both. `init` registers the context with
 * `ActivityTracker` before logging. `unbind` sends the record to `reportStatus`, which picks a
 * label from the record's type and tag count and logs a keyed event followed by a user event.
 * `detach` can change the logger title and disables contexts that implement `Switchable`.
 */
package app.session

import android.content.Context
import app.activitytracker.Switchable
import app.auth.model.ComponentCallback
import app.auth.model.MediaRecord
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.page.model.PageSession
import app.stats.events.getEventName
import com.tk.pws.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class TrackingListener : ComponentCallback {
    /**
     * Both flags start true, so the first matching call after construction is logged.
     */
    private val startPending = AtomicBoolean(true)
    private val resumePending = AtomicBoolean(true)

    override fun getComponentId(): String = ActivityTracker.instance.getCurrentName(1)

    override fun attach(context: Context, page: PageSession) {
        EventLogger.logEvent(getEventName(), mapOf<String, Any?>(StringDecoder.decode(byteArrayOf(), 136) to decryptString(byteArrayOf(), 9)))
    }

    override fun onResume() {
    }

    override fun unbind(context: Context, record: MediaRecord) {
        this.reportStatus(record)
    }

    override fun detach(context: Context, page: PageSession) {
        // Kotlin `==` compares the label's contents, not its identity.
        if (page.label == StringDecoder.decode(byteArrayOf(), 233)) {
            EventLogger.instance.setTitle(decryptString(byteArrayOf(), 84))
        }
        // Contexts that do not implement `Switchable` are left untouched.
        if (context is Switchable) {
            (context as Switchable).setEnabled(false)
        }
    }

    override fun onCreate() {
        // Rearming both flags lets the next visibility and enabled-flag calls log once more.
        this.startPending.set(true)
        this.resumePending.set(true)
    }

    override fun onDestroy() {
    }


    override fun setVisibilityFlags(flags: Int, visible: Boolean, foreground: Boolean) {
        // Only the call that flips true to false logs. Two calls in a row log once, and only the
        // `foreground` value chooses the event; `flags` and `visible` are ignored.
        if (this.resumePending.compareAndSet(true, false)) {
            if (foreground) {
                EventLogger.instance.logUserEvent(StringDecoder.decode(byteArrayOf(), 18), decryptString(byteArrayOf(), 20), decryptString(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 42))
            } else {
                EventLogger.instance.logUserEvent(StringDecoder.decode(byteArrayOf(), 78), StringDecoder.decode(byteArrayOf(), 138), decryptString(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 43))
            }
        }
    }

    override fun setEnabledFlag(flags: Int, enabled: Boolean) {
        // As with visibility, only the first call per cycle logs, whatever `flags` and `enabled`
        // are.
        if (this.startPending.compareAndSet(true, false)) {
            EventLogger.instance.logUserEvent(decryptString(byteArrayOf(), 177), decryptString(byteArrayOf(), 198), decryptString(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 58))
        }
    }

    override fun init(context: Context, record: MediaRecord) {
        ActivityTracker.instance.register(context)
        EventLogger.instance.logUserEvent(decryptString(byteArrayOf(), 43), decryptString(byteArrayOf(), 195), decryptString(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 156))
    }

    override fun bind(context: Context, page: PageSession) {
    }

    override fun report(name: String, value: String) {
        // The qualified `super` call runs the interface's default implementation unchanged.
        super<ComponentCallback>.report(name, value)
    }

    override fun onEvent(name: String, value: String) {
        super<ComponentCallback>.onEvent(name, value)
    }

    private fun reportStatus(record: MediaRecord) {
        val label: String
        // Type 0 gets one label; type 1 gets one of two labels depending on tag count; any other
        // type, such as 2, gets a fourth label.
        val n = record.type
        if (n != 0) {
            if (n != 1) {
                label = StringDecoder.decode(byteArrayOf(), 126)
            } else {
                // Null tags count as an empty list, so 0, 1 or 2 tags take the second branch and 3
                // or more take the first.
                label = if ((record.tags ?: emptyList()).size >= 3) StringDecoder.decode(byteArrayOf(), 59) else decryptString(byteArrayOf(), 5)
            }
        } else {
            label = decryptString(byteArrayOf(), 215)
        }
        EventLogger.logEvent(StringDecoder.decode(byteArrayOf(), 44), mapOf<String, Any?>(
            StringDecoder.decode(byteArrayOf(), 122) to record.token.toString(), // the record's id, image list, pair and value are read as its token, tags, settings and category
            StringDecoder.decode(byteArrayOf(), 159) to label,
            decryptString(byteArrayOf(), 70) to (record.settings?.first ?: decryptString(byteArrayOf(), 129)).toString(),
            decryptString(byteArrayOf(), 7) to record.category,
            StringDecoder.decode(byteArrayOf(), 207) to StringDecoder.decode(byteArrayOf(), 93)
        ))
        EventLogger.instance.logUserEvent(decryptString(byteArrayOf(), 1), decryptString(byteArrayOf(), 190), StringDecoder.decode(byteArrayOf(), 56), decryptString(byteArrayOf(), 248))
    }
}
