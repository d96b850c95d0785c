package app.storage.cache

/** What a cache store write hands back: the stored entry. */
typealias StoreResult = app.db.KvEntry
