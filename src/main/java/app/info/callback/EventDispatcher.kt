/*
 * Forwards an event to each listener registered on the hub manager, passing only the pair's first
 * string along with the properties.
 */
package app.info.callback

import app.config3.AnalyticsHub

class EventDispatcher : PairConsumer<Pair<String, String>, Map<String, Any>> {
    override fun accept(content: Pair<String, String>, properties: Map<String, Any>) {
        for (listener in AnalyticsHub.holder.manager.listeners) {
            listener.trackEvent(content.first, properties)
        }
    }
}
