/*
 * Hands out one store per namespace and tag pair, with separate maps for ScopedStore and
 * NamedStore instances. Both getters build a joined string key first. They read the map without a
 * lock and lock only to create and insert a missing store.
 */
package app.data.store

import androidx.collection.ArrayMap
import androidx.collection.SparseArrayCompat

object KeyedObjectCache {
    private val primaryCache = ArrayMap<String, KeyedStore>()
    private val secondaryCache = ArrayMap<String, KeyedStore>()
    private val keyCache = SparseArrayCompat<String>(64)

    // Reuses the joined "namespace:tag" string cached under the combined hash code.
    private fun buildKey(namespace: String, tag: String): String {
        // Example: hash codes 3 and 1 give 3 + 1 * 31 = 34, and the string cached under 34 is
        // returned.
        val code = namespace.hashCode() + tag.hashCode() * 31
        return keyCache.get(code)?.takeIf { it.isNotEmpty() } ?: "$namespace:$tag".also { keyCache.put(code, it) }
    }

    fun getPrimary(namespace: String, tag: String): KeyedStore {
        val key = buildKey(namespace, tag)
        // The second lookup inside the lock stops two racing callers from each creating a store
        // for the same key.
        return primaryCache[key] ?: synchronized(primaryCache) {
            primaryCache[key] ?: ScopedStore(namespace, tag).also { primaryCache[key] = it }
        }
    }

    fun getSecondary(namespace: String, tag: String): KeyedStore {
        val key = buildKey(namespace, tag)
        return secondaryCache[key] ?: synchronized(secondaryCache) {
            secondaryCache[key] ?: NamedStore(namespace, tag).also { secondaryCache[key] = it }
        }
    }
}
