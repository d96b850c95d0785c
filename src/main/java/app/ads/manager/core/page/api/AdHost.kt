package app.ads.manager.core.page.api

/** Where an ad is shown: an activity or a container view, remembering the ad view attached to it. */
typealias AdHost = app.widget.container.ActivityHost
