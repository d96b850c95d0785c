package app.monitor.core.stats

/** Counts of the activities the app tracked since the start. */
object LaunchStats {
    private var trackedCreated = 0
    private var inAppCount = 0

    fun onTrackedActivityCreated() {
        trackedCreated++
    }

    fun getInAppCount(): Int = inAppCount

    fun setInAppCount(count: Int) {
        inAppCount = count
    }
}
