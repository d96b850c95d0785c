package app.alnolix.repository

import app.events.core.EventSink
import app.pay.callback.PayHandler
import app.pay.callback.UsageStatsLoader
import app.pay.callback.UsageStatsWriter

/** The strategy repository's analytics sink: each event, by its name, goes as a logged message through the handlers that count and record plain events. */
class AnalyticsTracker private constructor() : EventSink {
    private val handlers: List<PayHandler> = listOf(UsageStatsLoader(), UsageStatsWriter())

    override fun send(message: String) = offer(TimestampedMessage(message))

    override fun sendEvent(category: String, action: String, label: String, params: Map<String, Any>) = offer(TimestampedMessage(category))

    override fun setSampleRate(rate: Int) {}

    override fun setRetryCount(count: Int) {}

    override fun setBatchSize(value: Int) {}

    fun offer(message: TimestampedMessage) {
        handlers.forEach { it.handle(message) }
    }

    companion object {
        val instanceLazy: AnalyticsTracker by lazy { AnalyticsTracker() }
    }
}
