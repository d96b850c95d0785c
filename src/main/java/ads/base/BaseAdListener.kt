package ads.base

import android.os.Handler
import android.os.Looper
import app.ad.listener.AdEventListener
import app.ads.request.config.slot.EventType
import app.codec2.decryptString
import app.ads.request.config.device.AdLogger
import app.log3.Logger
import com.tk.pws.StringDecoder

/**
 * Abstract base class for ad event listeners, providing a convenient implementation for [AdEventListener].
 * It centralizes the handling of common ad events, dispatches them to the main thread if necessary,
 * and provides debouncing logic to prevent repeated firings of the same event.
 */
abstract class BaseAdListener: AdEventListener {
    companion object {

        @JvmField
        val decodedValue = StringDecoder.decode(byteArrayOf(), 17)
        /**
         * Callbacks for specific ads can be triggered multiple times during a page lifecycle.
         * This class provides debounce processing: when [enabled] is set, only the very first
         * occurrence of a specific event is processed.
         **/
        @JvmStatic
        private fun dispatchEvent(
            listener: BaseAdListener,
            type: EventType,
            enabled: Boolean,
            code: Int,
            message: String
        ) {
            val eventCount = listener.getEventCount(type)
            Logger.log(
                AdLogger.instance,
                decryptString(byteArrayOf(),183),
                decryptString(byteArrayOf(),156) +
                        type +
                        StringDecoder.decode(byteArrayOf(), 210) +
                        eventCount
            )
            if (eventCount > 0 && enabled) {
                return
            }
            listener.handleEvent(type, code, message)
            listener.incrementCount(type)
        }
    }

    private val eventCounts = IntArray(EventType.entries.size)
    private val mainHandler = Handler(Looper.getMainLooper())

    // Controls whether post-reward/skip events are ignored.
    var enabled = true

    private fun incrementCount(type: EventType) {
        synchronized(eventCounts) {
            eventCounts[type.ordinal]++
        }
    }

    private fun getEventCount(type: EventType): Int = eventCounts[type.ordinal]

    private fun postEvent(type: EventType, enabled: Boolean = true, code: Int = 0, message: String = "") {
        val dispatch = Runnable { dispatchEvent(this, type, enabled, code, message) }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run()
        } else {
            mainHandler.post(dispatch)
        }
    }

    override fun onAdLoaded2() = postEvent(EventType.LOAD)

    override fun onAdError(code: Int, message: String) = postEvent(EventType.ERROR, code = code, message = message)

    override fun onAdClick() = postEvent(EventType.CLICK, enabled = false)

    override fun onAdClose() = postEvent(EventType.CLOSE)

    override fun onAdShow2() = postEvent(EventType.SHOW)

    override fun onAdSkip2() = postEvent(EventType.SKIP, enabled = !this.enabled)

    override fun onAdReward() = postEvent(EventType.REWARD, enabled = !this.enabled)

    /**
     * Subclasses must implement this method to handle specific ad events.
     * This method is guaranteed to be called on the main thread, so it's safe to
     * perform UI-related operations here.
     *
     * @param type The [EventType] of the ad event.
     * @param code An integer code associated with the event (e.g., error code).
     * @param message A string message associated with the event.
     */
    abstract fun handleEvent(type: EventType, code: Int, message: String)

}
