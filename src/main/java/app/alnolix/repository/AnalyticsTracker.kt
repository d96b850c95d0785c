package app.alnolix.repository

import app.events.core.EventSink
import app.pay.callback.PayHandler
import app.pay.callback.UsageStatsLoader
import app.pay.callback.UsageStatsWriter

/** The strategy repository's analytics sink: each event, by its name, goes as a logged message through the handlers that count and record plain events. */
class AnalyticsTracker private constructor() : EventSink {
    private val handlers: List<PayHandler> = listOf(UsageStatsLoader(), UsageStatsWriter())

    override fun send(message: String) = offer(message)

    override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) = offer(category)

    override fun setSampleRate(rate: Int) {}

    override fun setRetryCount(count: Int) {}

    override fun setBatchSize(value: Int) {}

    private fun offer(name: String) {
        val message = TimestampedMessage(name)
        handlers.forEach { it.handle(message) }
    }

    companion object {
        val instanceLazy: AnalyticsTracker by lazy { AnalyticsTracker() }
    }
}
