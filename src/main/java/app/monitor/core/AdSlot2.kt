package app.monitor.core

/** Whether the monitor's start finished, set at the end of [AppStarter.start]. */
internal object AdSlot2 {
    var ready = false
        private set

    fun init() {
        ready = true
    }
}
