package app.ads.sdk.model.show

/** Where a full-screen ad is shown. */
typealias ShowContext = app.ad.host.AdHost
