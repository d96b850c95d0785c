package app.ads.request.config.slot

/** The sink a request writes its values into, as the request builder names it. */
typealias Logger = EventSink
