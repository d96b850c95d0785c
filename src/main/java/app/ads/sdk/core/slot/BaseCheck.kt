package app.ads.sdk.core.slot

/** The platform name, app id and key an SDK initialiser starts with. */
typealias BaseCheck = app.ads.request.config.slot.LabelTriple
