package app.ads.sdk.model.request

/** The ad slot record an ad adapter is built for, as the Pangle adapters name it. */
typealias AppContextHolder = app.ads.request.config.slot.EventRecord
