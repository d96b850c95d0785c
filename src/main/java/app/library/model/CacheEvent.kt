package app.library.model

/** Outcome of a file task on a cached/stored item. */
enum class CacheEvent { success, badRequestCode, DELETED, PERMISSION_REQUIRED, HIT, MISS, FINISHED }
