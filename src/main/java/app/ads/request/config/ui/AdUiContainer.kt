package app.ads.request.config.ui

/** The host an ad is shown in. */
typealias AdUiContainer = app.ad.host.AdHost
