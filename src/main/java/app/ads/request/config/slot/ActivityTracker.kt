package app.ads.request.config.slot

/** The ad request stage a [app.cache.key.RequestKey] carries: the same events as [EventType] (EventDispatcher posts its category). */
typealias ActivityTracker = EventType
