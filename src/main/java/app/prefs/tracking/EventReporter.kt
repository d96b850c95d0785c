/*
 * Forwards app events to EventLogger.instance: the no-argument methods set a title from a decoded
 * string, and the others build a fresh ArrayMap of decoded keys to caller values and pass it with
 * a decoded event name to track. Every name and key comes from StringDecoder, imported both
 * directly and under the alias DecryptKt, always with an empty byte array and a per-call number.
 * No state is kept between calls, so the methods can be called in any order.
 */
package app.prefs.tracking

import android.content.Context
import androidx.collection.ArrayMap
import com.tk.pws.StringDecoder as DecryptKt
import app.monitor.core.EventLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder

object EventReporter {
    /**
     * Returns the object itself, so instance and the object name reach the same singleton.
     */
    val instance: EventReporter get() = this

    /**
     * Read from AppHolder on each access rather than stored, so it follows whatever application
     * AppHolder holds at that moment.
     */
    private val context: Context get() = AppHolder.instance.application

    /**
     * Sets the logger title instead of calling track, so no map is built; every trackSimpleEvent
     * method follows this pattern with its own number.
     */
    fun trackSimpleEventA() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 130))
    }

    fun trackSimpleEventB() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 122))
    }

    fun trackSimpleEventC() {
        EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 227))
    }

    fun trackSimpleEventD() {
        EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 156))
    }

    fun trackSimpleEventE() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 43))
    }

    fun trackSimpleEventF() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 143))
    }

    fun trackSimpleEventG() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 177))
    }

    /**
     * Each call builds its own one-entry map, decoded key to value, so no map is shared between
     * calls; the map is cleared once track returns.
     */
    fun trackStringEventA(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 81), value)
        EventLogger.instance.track(DecryptKt.decryptString(byteArrayOf(), 224), extra)
        extra.clear()
    }

    fun trackStringEventB(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 77), value)
        EventLogger.instance.track(DecryptKt.decryptString(byteArrayOf(), 44), extra)
        extra.clear()
    }

    fun trackStringEventC(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 56), value)
        EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 71), extra)
        extra.clear()
    }

    fun trackStringEventD(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 176), value)
        EventLogger.instance.track(DecryptKt.decryptString(byteArrayOf(), 192), extra)
        extra.clear()
    }

    /**
     * Like the single-value events but with two entries, first and second under separate decoded
     * keys, sent together in one track call.
     */
    fun trackPairEvent(first: String, second: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 74), first)
        extra.put(DecryptKt.decryptString(byteArrayOf(), 43), second)
        EventLogger.instance.track(DecryptKt.decryptString(byteArrayOf(), 21), extra)
        extra.clear()
    }

    fun trackSimpleEventH() {
        EventLogger.instance.setTitle(StringDecoder.decode(byteArrayOf(), 169))
    }

    fun trackSimpleEventI() {
        EventLogger.instance.setTitle(DecryptKt.decryptString(byteArrayOf(), 41))
    }

    fun trackStringEventE(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(StringDecoder.decode(byteArrayOf(), 95), value)
        EventLogger.instance.track(StringDecoder.decode(byteArrayOf(), 96), extra)
        extra.clear()
    }

    fun trackStringEventF(value: String) {
        val extra = ArrayMap<String, String>()
        extra.put(DecryptKt.decryptString(byteArrayOf(), 119), value)
        EventLogger.instance.track(DecryptKt.decryptString(byteArrayOf(), 220), extra)
        extra.clear()
    }
}
