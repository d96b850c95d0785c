package app.ads.core.ui.page

/** The ad page host that the config loader implements: the SDK module's host interface. */
typealias ActivityTracker = app.core.sdk.module.ads.ActivityTracker
