/*
 * Each getter calls StringDecoder.decode anew on every use, passing its own byte array and its own
 * index from 61 to 66; no result is kept.
 */
package app.core.common.stats.event.names

import com.tk.pws.StringDecoder

/** The guide page's log tag and event names (hidden text). */
object EventNames {
    /**
     * JvmStatic lets Java callers reach these as static methods of EventNames.
     */
    @JvmStatic fun fragmentTag(): String = StringDecoder.decode(byteArrayOf(), 61)
    @JvmStatic fun startClickEvent(): String = StringDecoder.decode(byteArrayOf(), 62)
    @JvmStatic fun popupShowEvent(): String = StringDecoder.decode(byteArrayOf(), 63)
    @JvmStatic fun popupHideEvent(): String = StringDecoder.decode(byteArrayOf(), 64)
    @JvmStatic fun popupDismissEvent(): String = StringDecoder.decode(byteArrayOf(), 65)
    @JvmStatic fun pageShowEvent(): String = StringDecoder.decode(byteArrayOf(), 66)
}
