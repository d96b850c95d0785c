/*
 * Fixed-size least-recently-used cache on a LinkedHashMap kept in insertion order, with an
 * optional listener told about each evicted value.
 */
package sdk.content.internal.core.feed.util;

import sdk.logging.core.api.util.log.Logger;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class LruCache2<K, V> {

    public LinkedHashMap<K, V> cache;
    public int maxSize;

    public EvictionListener<V> evictionListener;

    public interface EvictionListener<V> {
        void onEvict(V value);
    }

    public LruCache2(int maxSize) {
        this.cache = new LinkedHashMap<>(maxSize);
        this.maxSize = maxSize;
    }

    /**
     * Removing the key and putting it back moves it to the end of insertion order, so the first
     * key in iteration is the least recently used.
     */
    public V get(K key) {
        if (!cache.containsKey(key)) {
            return null;
        }
        V value = cache.get(key);
        cache.remove(key);
        cache.put(key, value);
        return value;
    }

    public void put(K key, V value) {
        cache.remove(key);

        // The key is removed first, so updating an existing key never evicts. With maxSize 2
        // holding A then B, putting C drops A, but putting B again drops nothing.
        if (maxSize == cache.size()) {
            Iterator<K> iterator = cache.keySet().iterator();
            K oldestKey = iterator.next();
            V oldestValue = cache.remove(oldestKey);
            if (null != evictionListener) {
                evictionListener.onEvict(oldestValue);
                Logger.log("LiveCardAdItemModel", "put: remove");
            }
        }

        cache.put(key, value);
    }

}
