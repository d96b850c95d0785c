package app.ad.loader

/** The pending handlers the dispatcher offers itself to: its [AdMatcher]s. */
typealias AbstractRecyclerFragment = AdMatcher
