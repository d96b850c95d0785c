package app.analytics.event

import app.ads.request.config.slot.EventSink
import app.ads.request.config.slot.EventType
import app.events.core.TelemetryFacade

/**
 * Reports the result of an ad task that [SessionManager.ResultConsumer] takes from the ad session bus: the task's
 * callback writes its fields into the event's parameters, which go out as the event of the task's category.
 */
class InstanceHolder private constructor() {

    fun processResult(callback: EventSink, category: EventType) {
        val params = HashMap<String, Any>()
        // A callback that declines to fill the parameters has nothing to report
        if (!callback.applyConfig(params)) return
        TelemetryFacade.track(category.name, category.name, category.code.toString(), params)
    }

    companion object {
        @JvmStatic
        val instance: InstanceHolder by lazy { InstanceHolder() }
    }
}
