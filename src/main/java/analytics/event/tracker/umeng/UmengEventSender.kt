/*
 * Sends events to MobclickAgent with the context from AppContextHolder, but only while
 * EventManager.lazyInstance.isEnabled is true. The flag is read on every call, so a change takes
 * effect straight away. Before sending, the payload maps are turned into string maps by the
 * interface's encodeParams. The setters only check the flag and do nothing else.
 */
package analytics.event.tracker.umeng

import android.content.Context
import app.tracking.core.context.AppContextHolder
import app.events.core.EventManager
import app.events.core.EventSink
import com.umeng.analytics.MobclickAgent

/**
 * Event sink that forwards events to Umeng analytics while EventManager reports it as enabled.
 */
class UmengEventSender : EventSink {

    val isEnabled: Boolean
        get() = EventManager.lazyInstance.isEnabled

    private val context: Context
        get() = AppContextHolder.context

    override fun send(eventType: String) {
        if (!isEnabled) {
            return
        }
        MobclickAgent.onEvent(context, eventType)
    }

    override fun sendEvent(eventName: String, escape: String, event: String, params: Map<String, Any>) {
        if (!isEnabled) {
            return
        }
        // The escape and event arguments are ignored, and encodeParams gets no additionalParams,
        // so the interface default for that argument is used.
        MobclickAgent.onEvent(context, eventName, encodeParams(params))
    }

    override fun setSampleRate(rate: Int) {
        if (!isEnabled) {
            return
        }
    }

    override fun setBatchSize(batch: Int) {
        if (!isEnabled) {
            return
        }
    }

    /**
     * Delegates to the interface default without checking isEnabled.
     */
    override fun flush() = super.flush()

    override fun setRetryCount(count: Int) {
        if (!isEnabled) {
            return
        }
    }
}
