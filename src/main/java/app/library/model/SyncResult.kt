package app.library.model

/** A media store sync's outcome: the file-task events (FINISHED, that is DELETED, and PERMISSION_REQUIRED). */
typealias SyncResult = CacheEvent
