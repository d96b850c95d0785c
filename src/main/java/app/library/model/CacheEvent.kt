package app.library.model

/**
 * Outcome of a file task on a cached/stored item: the item was removed ([DELETED]) or the user has to grant its
 * removal first ([PERMISSION_REQUIRED]). The file tasks and their callers read the same two outcomes under other names.
 */
enum class CacheEvent {
    DELETED, PERMISSION_REQUIRED;

    companion object {
        @JvmField val success = DELETED
        @JvmField val FINISHED = DELETED
        @JvmField val MISS = DELETED
        @JvmField val badRequestCode = PERMISSION_REQUIRED
        @JvmField val HIT = PERMISSION_REQUIRED
    }
}
