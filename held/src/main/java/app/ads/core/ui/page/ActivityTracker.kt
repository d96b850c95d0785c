package app.ads.core.ui.page

/** The ad page host interface, as the config loader implements it. */
typealias ActivityTracker = app.core.sdk.module.ads.ActivityTracker
