package app.ads.request.config.slot

/** The request a native ad view is built from, as the request builder names it. */
typealias AdContainer = ViewRequest
