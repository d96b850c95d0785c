package app.library.model

/** A media store sync's outcome: the file-task events (FINISHED, PERMISSION_REQUIRED). */
typealias SyncResult = CacheEvent
