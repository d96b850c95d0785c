package app.ads.sdk.session.slot

/** A legacy slot entry of the slot cache: the same platform entry as the slot core's [app.ads.sdk.core.slot.BaseCheck]. */
typealias BaseCheck = app.ads.sdk.core.slot.BaseCheck
