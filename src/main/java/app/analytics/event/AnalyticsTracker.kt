package app.analytics.event

/** Start-up entry of the analytics side: hooks its download-result consumer into the ad event bus. */
object AnalyticsTracker {
    fun start() = SessionManager.instance.registerConsumer()
}
