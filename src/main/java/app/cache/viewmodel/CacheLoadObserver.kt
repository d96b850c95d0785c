package app.cache.viewmodel

import app.db.KvEntry

object CacheLoadObserver : (KvEntry) -> Unit {

    override fun invoke(entry: KvEntry) {
        onLoad(entry)
    }

    // Intentionally does nothing with the entry.
    fun onLoad(entry: KvEntry) {}
}
