/*
 * Supplies the route pages' log tags and event names. Each getter asks StringDecoder for its text
 * with its own number, 41 through 50, and passes an empty byte array, so nothing is stored here
 * and every call computes the text again.
 */
package app.common.base.analytics.keys

import com.tk.pws.StringDecoder

/** Route pages' log tags and event names (hidden text). */
object EventKeys {
    @JvmStatic fun pageTag(): String = StringDecoder.decode(byteArrayOf(), 41)
    @JvmStatic fun routeFactoryTag(): String = StringDecoder.decode(byteArrayOf(), 42)
    @JvmStatic fun slotContentEvent(): String = StringDecoder.decode(byteArrayOf(), 43)
    @JvmStatic fun slotErrorEvent(): String = StringDecoder.decode(byteArrayOf(), 44)
    @JvmStatic fun slotRetryEvent(): String = StringDecoder.decode(byteArrayOf(), 45)
    @JvmStatic fun pageOpenEvent(): String = StringDecoder.decode(byteArrayOf(), 46)
    @JvmStatic fun pageLogPrefix(): String = StringDecoder.decode(byteArrayOf(), 47)
    @JvmStatic fun pageShowEvent(): String = StringDecoder.decode(byteArrayOf(), 48)
    @JvmStatic fun slotOpenEvent(): String = StringDecoder.decode(byteArrayOf(), 49)
    @JvmStatic fun slotKey(): String = StringDecoder.decode(byteArrayOf(), 50)
}
