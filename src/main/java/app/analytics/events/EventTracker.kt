/*
 * Sends app events to EventLogger from a single object with no mutable fields. Three helpers
 * (reportEvent, reportAction, reportShown) take the event name straight from their arguments.
 * Every numbered report method instead gets each event name and parameter key at call time by
 * calling decryptString or decode with a byte array and an Int. Value, Pair and Quad methods build
 * a fresh ArrayMap of one, two or four entries, pass it to EventLogger.track, then clear it. Bare
 * methods build no map and hand one resolved string to EventLogger.setTitle. Nothing carries over
 * between calls, so they may run in any order.
 */
package app.analytics.events

import android.content.Context
import androidx.collection.ArrayMap
import app.codec2.decryptString
import app.monitor.core.EventLogger
import app.ui.base6.AppHolder
import com.tk.pws.StringDecoder.decode

/**
 * Being a Kotlin object, every caller reaches the same single instance, and no member keeps data
 * between calls.
 */
object EventTracker {
    /**
     * Returns the object itself, so EventTracker.instance.reportEvent("open", "home") is the same
     * call as EventTracker.reportEvent("open", "home").
     */
    val instance: EventTracker get() = this

    /**
     * Fetches the application Context from AppHolder on each call instead of holding it in a
     * field.
     */
    private fun getContext(): Context {
        return AppHolder.getApplication()
    }

    /** 事件 [event] 带一个值上报, 值以事件名为键 */
    fun reportEvent(event: String, value: String) {
        // The event name is also the only parameter key, so reportEvent("open", "home") tracks
        // event "open" with {"open" to "home"}.
        EventLogger.track(event, mapOf(event to value))
    }

    /** 对话框 [message] 上的操作 [action] 上报, 以操作为事件名 */
    fun reportAction(message: String, action: String) = reportEvent(action, message)

    /** 对话框 [message] 由 [source] 弹出时上报, 以来源为事件名 */
    fun reportShown(message: String, source: String) = reportEvent(source, message)

    /**
     * Two-parameter pattern followed by every reportPairEvent method. Here both keys come from
     * decryptString and the event name from decode, all recomputed on each call.
     */
    fun reportPairEvent01(paramA: String, paramB: String) {
        val map = ArrayMap<String, String>()

        // If both key lookups returned the same string, ArrayMap.put would replace the first
        // entry, leaving only paramB under that key.
        map.put(decryptString(byteArrayOf(), 95), paramA)
        map.put(decryptString(byteArrayOf(), 159), paramB)

        // track is handed this same map instance while it still holds both entries.
        EventLogger.track(decode(byteArrayOf(), 201), map)
        // Runs only after track returns. The map is local, so clearing it cannot affect another
        // call, which always builds its own map.
        map.clear()
    }

    fun reportBareEvent01() {
        // Bare pattern: with no parameters there is no map, and the single resolved string goes to
        // EventLogger.setTitle rather than track.
        EventLogger.setTitle(decryptString(byteArrayOf(), 238))
    }

    /**
     * Single-value pattern followed by every reportValueEvent method. The key comes from decode
     * and the event name from decryptString, and value is stored as given, so an empty string is
     * still tracked as an entry.
     */
    fun reportValueEvent01(value: String) {
        val map = ArrayMap<String, String>()
        // Same decode arguments as the key in reportValueEvent22, so these two events carry their
        // value under one key.
        map.put(decode(byteArrayOf(), 64), value)

        EventLogger.track(decryptString(byteArrayOf(), 62), map)
        map.clear()
    }

    fun reportBareEvent02() {
        EventLogger.setTitle(decode(byteArrayOf(), 102))
    }

    /**
     * Both key and event name come from decryptString, with 78 for the key and 230 for the name.
     */
    fun reportValueEvent02(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 78), value)

        EventLogger.track(decryptString(byteArrayOf(), 230), map)
        map.clear()
    }

    fun reportBareEvent03() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 192))
    }

    fun reportValueEvent03(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 153), value)

        EventLogger.track(decryptString(byteArrayOf(), 187), map)
        map.clear()
    }

    fun reportValueEvent04(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 61), value)

        EventLogger.track(decryptString(byteArrayOf(), 68), map)
        map.clear()
    }

    fun reportBareEvent04() {
        EventLogger.setTitle(decode(byteArrayOf(), 41))
    }

    /**
     * Both key and event name come from decode, with 207 for the key and 99 for the name.
     */
    fun reportValueEvent05(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 207), value)

        EventLogger.track(decode(byteArrayOf(), 99), map)
        map.clear()
    }

    /**
     * Both keys come from decode, with 50 and 164. reportValueEvent19 calls decode with those same
     * two argument pairs, using 164 as its key and 50 as its event name.
     */
    fun reportPairEvent02(paramC: String, paramD: String) {
        val map = ArrayMap<String, String>()

        map.put(decode(byteArrayOf(), 50), paramC)
        map.put(decode(byteArrayOf(), 164), paramD)

        EventLogger.track(decryptString(byteArrayOf(), 22), map)
        map.clear()
    }

    fun reportBareEvent05() {
        EventLogger.setTitle(decode(byteArrayOf(), 151))
    }

    /**
     * Key and name both come from decryptString, using 175 and 111.
     */
    fun reportValueEvent06(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 175), value)

        EventLogger.track(decryptString(byteArrayOf(), 111), map)
        map.clear()
    }

    fun reportBareEvent06() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 132))
    }

    /**
     * paramE and paramF go under keys resolved with 129 and 14, and the event name with 193, all
     * via decryptString.
     */
    fun reportPairEvent03(paramE: String, paramF: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 129), paramE)
        map.put(decryptString(byteArrayOf(), 14), paramF)

        EventLogger.track(decryptString(byteArrayOf(), 193), map)
        map.clear()
    }

    fun reportBareEvent07() {
        EventLogger.setTitle(decode(byteArrayOf(), 83))
    }

    fun reportPairEvent04(paramG: String, paramH: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 218), paramG)
        map.put(decryptString(byteArrayOf(), 136), paramH)

        EventLogger.track(decryptString(byteArrayOf(), 147), map)
        map.clear()
    }

    fun reportValueEvent07(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 108), value)

        EventLogger.track(decode(byteArrayOf(), 24), map)
        map.clear()
    }

    fun reportBareEvent08() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 47))
    }

    fun reportPairEvent05(paramI: String, paramJ: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 44), paramI)
        map.put(decryptString(byteArrayOf(), 94), paramJ)

        EventLogger.track(decode(byteArrayOf(), 167), map)
        map.clear()
    }

    fun reportValueEvent08(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 3), value)

        EventLogger.track(decryptString(byteArrayOf(), 9), map)
        map.clear()
    }

    /**
     * Calls decode with the same arguments as reportBareEvent29, so both methods give setTitle the
     * same value.
     */
    fun reportBareEvent09() {
        EventLogger.setTitle(decode(byteArrayOf(), 20))
    }

    fun reportValueEvent09(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 59), value)

        EventLogger.track(decode(byteArrayOf(), 219), map)
        map.clear()
    }

    fun reportValueEvent10(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 13), value)

        EventLogger.track(decryptString(byteArrayOf(), 154), map)
        map.clear()
    }

    fun reportBareEvent10() {
        EventLogger.setTitle(decode(byteArrayOf(), 254))
    }

    fun reportBareEvent11() {
        EventLogger.setTitle(decode(byteArrayOf(), 189))
    }

    fun reportBareEvent12() {
        EventLogger.setTitle(decode(byteArrayOf(), 230))
    }

    /**
     * Key from decryptString with 182, event name from decode with 203.
     */
    fun reportValueEvent11(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 182), value)

        EventLogger.track(decode(byteArrayOf(), 203), map)
        map.clear()
    }

    fun reportBareEvent13() {
        EventLogger.setTitle(decode(byteArrayOf(), 46))
    }

    fun reportBareEvent14() {
        EventLogger.setTitle(decode(byteArrayOf(), 45))
    }

    fun reportValueEvent12(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 225), value)

        EventLogger.track(decode(byteArrayOf(), 122), map)
        map.clear()
    }

    fun reportValueEvent13(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 238), value)

        EventLogger.track(decryptString(byteArrayOf(), 4), map)
        map.clear()
    }

    /**
     * Mixes the two functions in one map: the first key comes from decode, the second from
     * decryptString, and the event name from decode.
     */
    fun reportPairEvent06(paramK: String, paramL: String) {
        val map = ArrayMap<String, String>()

        map.put(decode(byteArrayOf(), 133), paramK)
        map.put(decryptString(byteArrayOf(), 142), paramL)

        EventLogger.track(decode(byteArrayOf(), 236), map)
        map.clear()
    }

    fun reportPairEvent07(paramM: String, paramN: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 212), paramM)
        map.put(decryptString(byteArrayOf(), 97), paramN)

        EventLogger.track(decode(byteArrayOf(), 240), map)
        map.clear()
    }

    fun reportValueEvent14(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 127), value)

        EventLogger.track(decryptString(byteArrayOf(), 115), map)
        map.clear()
    }

    fun reportValueEvent15(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 49), value)

        EventLogger.track(decode(byteArrayOf(), 132), map)
        map.clear()
    }

    fun reportBareEvent15() {
        EventLogger.setTitle(decode(byteArrayOf(), 55))
    }

    fun reportValueEvent16(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 186), value)

        EventLogger.track(decryptString(byteArrayOf(), 55), map)
        map.clear()
    }

    /**
     * All three lookups (two keys and the event name) use decryptString, with 252, 70 and 199.
     */
    fun reportPairEvent08(paramO: String, paramP: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 252), paramO)
        map.put(decryptString(byteArrayOf(), 70), paramP)

        EventLogger.track(decryptString(byteArrayOf(), 199), map)
        map.clear()
    }

    fun reportValueEvent17(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 156), value)

        EventLogger.track(decryptString(byteArrayOf(), 25), map)
        map.clear()
    }

    fun reportPairEvent09(paramQ: String, paramR: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 163), paramQ)
        map.put(decode(byteArrayOf(), 106), paramR)

        EventLogger.track(decryptString(byteArrayOf(), 188), map)
        map.clear()
    }

    fun reportValueEvent18(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 39), value)

        EventLogger.track(decode(byteArrayOf(), 112), map)
        map.clear()
    }

    /**
     * The only four-parameter method. paramS through paramV are put in argument order under four
     * keys (three from decode, one from decryptString), so track receives a map with four entries
     * unless two keys coincide.
     */
    fun reportQuadEvent01(paramS: String, paramT: String, paramU: String, paramV: String) {
        val map = ArrayMap<String, String>()

        map.put(decode(byteArrayOf(), 77), paramS)
        map.put(decryptString(byteArrayOf(), 198), paramT)
        map.put(decode(byteArrayOf(), 221), paramU)
        map.put(decode(byteArrayOf(), 147), paramV)

        EventLogger.track(decode(byteArrayOf(), 86), map)
        map.clear()
    }

    fun reportValueEvent19(value: String) {
        val map = ArrayMap<String, String>()
        // Uses decode 164 as the key and decode 50 as the event name, the reverse of how
        // reportPairEvent02 uses the same calls as its two keys.
        map.put(decode(byteArrayOf(), 164), value)

        EventLogger.track(decode(byteArrayOf(), 50), map)
        map.clear()
    }

    fun reportBareEvent16() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 222))
    }

    fun reportValueEvent20(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 27), value)

        EventLogger.track(decode(byteArrayOf(), 101), map)
        map.clear()
    }

    /**
     * Keys come from decryptString with 112 and 61, and the event name from decode with 4.
     */
    fun reportPairEvent10(paramW: String, paramX: String) {
        val map = ArrayMap<String, String>()

        map.put(decryptString(byteArrayOf(), 112), paramW)
        map.put(decryptString(byteArrayOf(), 61), paramX)

        EventLogger.track(decode(byteArrayOf(), 4), map)
        map.clear()
    }

    fun reportBareEvent17() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 178))
    }

    fun reportPairEvent11(paramY: String, paramZ: String) {
        val map = ArrayMap<String, String>()

        map.put(decode(byteArrayOf(), 183), paramY)
        map.put(decode(byteArrayOf(), 118), paramZ)

        EventLogger.track(decryptString(byteArrayOf(), 143), map)
        map.clear()
    }

    fun reportBareEvent18() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 67))
    }

    fun reportBareEvent19() {
        // Uses decryptString with 20, a different function from the decode call in
        // reportBareEvent09, so the equal Int does not make the titles equal.
        EventLogger.setTitle(decryptString(byteArrayOf(), 20))
    }

    fun reportBareEvent20() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 32))
    }

    fun reportBareEvent21() {
        EventLogger.setTitle(decode(byteArrayOf(), 121))
    }

    fun reportValueEvent21(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 158), value)

        EventLogger.track(decryptString(byteArrayOf(), 131), map)
        map.clear()
    }

    /**
     * Event name from decode with 6. The key repeats reportValueEvent01's decode call with 64.
     */
    fun reportValueEvent22(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 64), value)

        EventLogger.track(decode(byteArrayOf(), 6), map)
        map.clear()
    }

    fun reportBareEvent22() {
        EventLogger.setTitle(decode(byteArrayOf(), 118))
    }

    fun reportValueEvent23(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 145), value)

        EventLogger.track(decode(byteArrayOf(), 107), map)
        map.clear()
    }

    fun reportValueEvent24(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 243), value)

        EventLogger.track(decryptString(byteArrayOf(), 183), map)
        map.clear()
    }

    fun reportBareEvent23() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 197))
    }

    fun reportBareEvent24() {
        EventLogger.setTitle(decode(byteArrayOf(), 0))
    }

    fun reportValueEvent25(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 22), value)

        EventLogger.track(decryptString(byteArrayOf(), 185), map)
        map.clear()
    }

    fun reportBareEvent25() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 49))
    }

    /**
     * paramAA's key comes from decode and paramAB's from decryptString, and the event name from
     * decryptString with 8.
     */
    fun reportPairEvent12(paramAA: String, paramAB: String) {
        val map = ArrayMap<String, String>()

        map.put(decode(byteArrayOf(), 26), paramAA)
        map.put(decryptString(byteArrayOf(), 148), paramAB)

        EventLogger.track(decryptString(byteArrayOf(), 8), map)
        map.clear()
    }

    fun reportBareEvent26() {
        EventLogger.setTitle(decode(byteArrayOf(), 156))
    }

    fun reportValueEvent26(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 62), value)

        EventLogger.track(decode(byteArrayOf(), 216), map)
        map.clear()
    }

    fun reportValueEvent27(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 162), value)

        EventLogger.track(decryptString(byteArrayOf(), 70), map)
        map.clear()
    }

    fun reportBareEvent27() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 71))
    }

    /**
     * Key from decryptString with 171, event name from decode with 210.
     */
    fun reportValueEvent28(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decryptString(byteArrayOf(), 171), value)

        EventLogger.track(decode(byteArrayOf(), 210), map)
        map.clear()
    }

    fun reportValueEvent29(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 205), value)

        EventLogger.track(decode(byteArrayOf(), 114), map)
        map.clear()
    }

    fun reportValueEvent30(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 35), value)

        EventLogger.track(decode(byteArrayOf(), 196), map)
        map.clear()
    }

    fun reportValueEvent31(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 217), value)

        EventLogger.track(decryptString(byteArrayOf(), 87), map)
        map.clear()
    }

    fun reportBareEvent28() {
        EventLogger.setTitle(decryptString(byteArrayOf(), 24))
    }

    /**
     * Both lookups use decode: 80 for the key and 61 for the event name.
     */
    fun reportValueEvent32(value: String) {
        val map = ArrayMap<String, String>()
        map.put(decode(byteArrayOf(), 80), value)

        EventLogger.track(decode(byteArrayOf(), 61), map)
        map.clear()
    }

    /**
     * Repeats reportBareEvent09's decode call, so calling either method passes setTitle the same
     * string.
     */
    fun reportBareEvent29() {
        EventLogger.setTitle(decode(byteArrayOf(), 20))
    }

}
