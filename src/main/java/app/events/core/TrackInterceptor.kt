package app.events.core

/** Sees (and may add to) each event's parameters before the sinks get it. */
interface TrackInterceptor {
    fun beforeTrack(event: String, category: String, label: String, params: MutableMap<String, Any>)

    fun afterTrack(event: String, category: String, label: String, params: MutableMap<String, Any>) {}
}
