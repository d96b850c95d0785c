package app.work

/** A throttled worker's run state: when its current run period started and whether it is still on. */
class RunConfig(val startedAt: Long = 0L, val active: Boolean = false) {
    fun elapsedMillis(): Long = System.currentTimeMillis() - startedAt

    fun isActive(): Boolean = active
}
