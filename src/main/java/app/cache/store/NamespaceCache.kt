/*
 * Holds one namespace's chains keyed by string, creating a TaskQueue named namespace-key on first
 * request and reusing it afterwards. The first non-sentinel key passed to selectEntry is
 * remembered as the default, which getDefaultEntry then resolves; until then getDefaultEntry
 * returns null.
 */
package app.cache.store

import androidx.collection.ArrayMap
import app.ad.loader.AbstractChain
import app.cache.queue.dispatch.TaskQueue
import com.tk.pws.StringDecoder

class NamespaceCache(val name: String) {

    private val entries = ArrayMap<String, AbstractChain>()
    private var lastKey = ""

    fun getDefaultEntry(): AbstractChain? {
        if (lastKey.isEmpty()) return null
        return synchronized(entries) {
            getOrCreateEntry(lastKey)
        }
    }

    fun selectEntry(key: String): AbstractChain {
        synchronized(entries) {
            // Only the first qualifying key is stored; later keys leave lastKey unchanged.
            if (!lastKey.isNotEmpty() && key != StringDecoder.decode(byteArrayOf(), 244)) {
                lastKey = key
            }
            return getOrCreateEntry(key)
        }
    }

    private fun getOrCreateEntry(key: String): AbstractChain {
        // Lấy trong map
        val existing = entries[key]
        if (existing != null) {
            return existing
        } else {
            // With this pair the new queue gets hardLimit 128 and batchLimit 0.
            val pair = 128 to 0
            val max = pair.first
            val min = pair.second

            val chain = TaskQueue(
                name = "$name-$key",
                softLimit = Int.MAX_VALUE,
                hardLimit = max,
                batchLimit = min,
            )
            entries[key] = chain
            return chain
        }
    }
}
