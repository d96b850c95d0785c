package app.haptics.feedback

/** The date helpers live in [AdLoaderApi]. */
typealias DateUtils = AdLoaderApi
