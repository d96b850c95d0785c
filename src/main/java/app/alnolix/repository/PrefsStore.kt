package app.alnolix.repository

import app.storage.kv.CachedKeyValue

/** The strategy reports' counters: each strategy event's report state ([createKey]) and how many reports went out ([count]). */
object PrefsStore {
    private const val TOTAL_KEY = "strategy_report_total"

    val count: Int
        get() = CachedKeyValue.get().getInt(TOTAL_KEY, 0)

    fun saveCount(value: Int) {
        CachedKeyValue.get().putInt(TOTAL_KEY, value)
    }

    /** The stored state of strategy [nodeId]'s event [event]. */
    fun createKey(nodeId: String, event: String): ReportState = ReportState("strategy_report:$nodeId:$event")

    class ReportState(private val key: String) {
        var count: Int
            get() = CachedKeyValue.get().getInt(key, 0)
            set(value) = CachedKeyValue.get().putInt(key, value)
    }
}
