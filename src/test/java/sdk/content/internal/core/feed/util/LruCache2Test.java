package sdk.content.internal.core.feed.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live cards' ad cache: the least recently used ad is evicted and handed to the listener. */
@RunWith(RobolectricTestRunner.class)
public class LruCache2Test {
    @Test
    public void evictsTheLeastRecentlyUsedEntry() {
        LruCache2<String, String> cache = new LruCache2<>(2);
        List<String> evicted = new ArrayList<>();
        cache.evictionListener = evicted::add;
        cache.put("a", "ad-a");
        cache.put("b", "ad-b");
        cache.get("a");
        cache.put("c", "ad-c");
        assertEquals(Collections.singletonList("ad-b"), evicted);
        assertNull(cache.get("b"));

        cache.put("a", "ad-a2"); // replacing a key evicts nothing
        assertEquals(1, evicted.size());
        assertEquals("ad-a2", cache.get("a"));
        assertEquals("ad-c", cache.get("c"));
    }
}
