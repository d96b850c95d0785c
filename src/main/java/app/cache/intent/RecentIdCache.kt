/*
 * Tags intents with a counter-based string id and remembers the most recent ids, so an intent
 * delivered again can be told apart from a new one. attachId stores a fresh id under KEY_ID, and
 * takeNewId later reads it back, returns it only the first time it is seen and records it through
 * remember. A HashSet answers membership quickly, while a LinkedList keeps the ids newest-first so
 * the oldest ones beyond MAX can be dropped from its tail.
 */
package app.cache.intent

import android.content.Intent
import app.codec2.decryptString
import app.logging2.AppLogger
import com.tk.pws.StringDecoder
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RecentIdCache {

    @JvmField
    val KEY_ID = StringDecoder.decrypt(byteArrayOf(28, 116, -14, -34, -18, -23, 90, -17, -71, -53, 32, 117, 24, 22, -63, -62, 65, -46, -105, -57, -61), 159)
    @JvmField
    val TAG    = StringDecoder.decrypt(byteArrayOf(-99, -58, 59, -68, 98, -9, 89, -26, -60, 52, 117, -114, 21, -50, 30, 11, 22, -65, -38, -67, 77, 70, 13, 52, 72, -103, -43, -10, -15, 87, -104, -32), 99)
    private val LOG get() = AppLogger.getLoggerByTag(StringDecoder.decrypt(byteArrayOf(41, 17, 45, -120, -13, 37, -21, 93, -24, 92, -36, -43, 92, 17, -108, 23, 80, -99, -95, 73, -118), 51))

    private const val MAX = 10
    /**
     * Seeded from the clock modulo 65535 on first use, so ids start somewhere in 0..65534; a
     * remainder of 1200 makes the first id "1201".
     */
    private val counter = lazy { AtomicInteger((System.currentTimeMillis() % 65535).toInt()) }
    private val lastIds = HashSet<String>(32) // fast lookup
    private val lastIdsList = LinkedList<String>() // insertion order for trimming

    fun nextId(): String = counter.value.incrementAndGet().toString()

    fun attachId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(KEY_ID, id)
        return id
    }

    /**
     * Returns the id on its first sighting and an empty string on any repeat; an intent with no id
     * gets a fixed decoded string instead.
     */
    fun takeNewId(intent: Intent): String {
        val id = getIdExtra(intent)
        if (id.isEmpty()) return decryptString(byteArrayOf(73, 21, -40, -103, -50, -20, -13, -12, -41, -12), 155)

        if (isNew(id)) {
            remember(id)
            return id
        } else {
            return ""
        }
    }

    fun getIdExtra(intent: Intent): String {
        return intent.getStringExtra(KEY_ID).orEmpty()
    }

    fun isNew(id: String): Boolean {
        // An empty id counts as not new, which makes takeNewId treat it like a repeat.
        if (id.isEmpty()) return false
        val res = !lastIds.contains(id)
        LOG.traceMessageDefault(StringDecoder.decrypt(byteArrayOf(99, -86, -74, -59, -60, 124, -43, 52, -76), 213) + res + StringDecoder.decrypt(byteArrayOf(-82, 80, -118, -78), 93) + id)
        return res
    }

    fun remember(id: String) {
        if (id.isEmpty()) return
        synchronized(lastIds) {
            lastIdsList.addFirst(id)
            lastIds.add(id)
        }
        LOG.traceMessageDefault(decryptString(byteArrayOf(), 88) + id)
        // For example, the eleventh id makes the size 11, so pollLast drops the oldest id, leaving
        // the 10 newest.
        if (lastIdsList.size > MAX) {
            // Trim from the end in O(1)
            synchronized(lastIds) {
                while (lastIdsList.size > MAX) {
                    val removedId = lastIdsList.pollLast()
                    removedId?.let {
                        lastIds.remove(it)
                    }
                }
            }
        }

    }

}
