/*
 * Keeps one tag per object weakly, so collected objects drop out, and gathers the distinct tags
 * present.
 */
package app.tracking.events;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class TagRegistry {

    public static final WeakHashMap<Object, String> tags = new WeakHashMap<>();

    public static void putTag(Object page, String tag) {
        if (page != null) {
            synchronized (TagRegistry.class) {
                tags.put(page, tag);
            }
        }
    }

    public static Set<String> collectTags() {
        synchronized (TagRegistry.class) {
            Set<String> set = new HashSet<>();

            // Iterates under the same lock as putTag; objects sharing a tag yield one set entry.
            for (Map.Entry<Object, String> en : tags.entrySet()) {
                set.add(en.getValue());
            }
            return set;
        }
    }
}
