package app.cache.viewmodel

import app.db.KvEntry

object CacheRefreshObserver : (KvEntry) -> Unit {

    override fun invoke(entry: KvEntry) {
        onRefresh(entry)
    }

    // Intentionally does nothing with the entry.
    fun onRefresh(entry: KvEntry) {}
}
