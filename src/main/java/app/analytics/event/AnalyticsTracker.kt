package app.analytics.event

/** Start-up entry of the analytics side: hooks its download-result consumer into the ad event bus. */
object AnalyticsTracker {
    fun start() = SessionManager.instance.registerConsumer()

    /** Reports an ad event with its parameters: the package's dispatch to the telemetry facade. */
    fun track(event: String, category: String, params: Map<String, Any>) = ChartViewModel.dispatch(event, category, params)
}
