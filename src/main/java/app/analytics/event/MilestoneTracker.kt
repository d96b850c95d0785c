package app.analytics.event

import app.storage.kv.CachedKeyValue

/** The app's once-only milestones (first open, first load, ...): [mark] is true only the first time for a key. */
object MilestoneTracker {
    fun mark(key: String): Boolean {
        val store = CachedKeyValue.getInstance()
        if (store.getBoolean(key, false)) return false
        store.putBoolean(key, true)
        return true
    }
}
