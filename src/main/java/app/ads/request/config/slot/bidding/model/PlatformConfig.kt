package app.ads.request.config.slot.bidding.model

/** A third-party ad platform of the mediation config, with its placements. */
typealias PlatformConfig = ads.mediation.config.model.PlatformConfig
