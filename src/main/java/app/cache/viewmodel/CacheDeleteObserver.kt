package app.cache.viewmodel

import app.db.KvEntry

object CacheDeleteObserver : (KvEntry) -> Unit {

    override fun invoke(entry: KvEntry) {
        onDelete(entry)
    }

    // Intentionally does nothing with the entry.
    fun onDelete(entry: KvEntry) {}
}
