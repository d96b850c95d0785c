package app.web.ads

/** The web page's native ad card. */
typealias AdTemplate = app.map.ui.NativeAdTemplate
