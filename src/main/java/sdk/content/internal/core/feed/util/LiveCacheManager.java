package sdk.content.internal.core.feed.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of like requests and shown items: a like is pending while its request runs,
 * then settles as liked or unliked; group ids added once are remembered for the process.
 */
public final class LiveCacheManager {
    private static final LiveCacheManager INSTANCE = new LiveCacheManager();
    private final Set<Object> pending = new HashSet<>();
    private final Map<Object, Boolean> settled = new HashMap<>();
    private final Set<Object> seen = new HashSet<>();

    public static LiveCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void markPending(Object id) {
        pending.add(id);
    }

    public synchronized void clearPending(Object id) {
        pending.remove(id);
    }

    public synchronized boolean hasPending(Object id) {
        return pending.contains(id);
    }

    public synchronized void markLiked(Object id) {
        settled.put(id, true);
    }

    public synchronized void markUnliked(Object id) {
        settled.put(id, false);
    }

    /** Whether a like request for the item has finished (liked or unliked). */
    public synchronized boolean hasSettled(Object id) {
        return settled.containsKey(id);
    }

    public synchronized void add(Object groupId) {
        seen.add(groupId);
    }

    public synchronized boolean contains(Object groupId) {
        return seen.contains(groupId);
    }
}
