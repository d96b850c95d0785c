/*
 * Routes cache lookups to per-namespace NamespaceCache objects, creating each namespace lazily on
 * first access while holding a lock on the namespace map. getEntry returns EmptyChain for one
 * decoded sentinel key and otherwise delegates to that namespace's selectEntry. getValue asks the
 * namespace for its default entry and falls back to EmptyChain when there is none.
 */
package app.cache.store

import app.ad.loader.AbstractChain
import app.ad.loader.AbstractDispatcher
import app.ad.loader.EmptyChain
import app.codec2.decryptString
import app.scheduler.TaskDebouncer
import com.tk.pws.StringDecoder

class CacheManager : AbstractDispatcher() {

    private val namespaces = HashMap<String, NamespaceCache>()
    private val defaultStore: TaskDebouncer = TaskDebouncer()

    override fun isReady(): Boolean = true

    private fun pairFor(s: String): Pair<Int, Int> = 1 to 1

    fun getEntry(namespace: String, key: String): AbstractChain {
        synchronized(namespaces) {
            // The sentinel check runs before getOrPut, so that key never creates a namespace.
            val value = if (key == StringDecoder.decode(byteArrayOf(), 73)) {
                EmptyChain
            } else {
                val ns = namespaces.getOrPut(namespace) { NamespaceCache(namespace) }
                ns.selectEntry(key)
            }
            return value
        }
    }

    fun getValue(namespace: String): AbstractChain {
        synchronized(namespaces) {
            val value = namespaces.getOrPut(namespace) { NamespaceCache(namespace) }.getDefaultEntry()
                ?: EmptyChain
            return value
        }
    }

    fun getDefaultStore(): TaskDebouncer = defaultStore

    @Deprecated("")
    override fun createLoader(name: String): AbstractChain {
        throw Exception(decryptString(byteArrayOf(), 25))
    }
}
