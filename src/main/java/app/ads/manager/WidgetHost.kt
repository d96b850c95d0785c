package app.ads.manager

/** The ad page host that [AdManager] forwards to: the SDK module's host interface. */
typealias WidgetHost = app.core.sdk.module.ads.ActivityTracker

/** The host that loads and shows the ad pages: the config loader. */
typealias WidgetHostImpl = app.databinding4.ConfigLoader
