package app.cache.viewmodel

import app.db.KvEntry

object CacheClearObserver : (KvEntry) -> Unit {

    override fun invoke(entry: KvEntry) {
        onClear(entry)
    }

    // Intentionally does nothing with the entry.
    fun onClear(entry: KvEntry) {}
}
