package app.fontscale.settings.model

/** A media category is the id/name pair that [app.fontscale.settings.FragmentFactory.fetchPairs] lists. */
typealias MediaCategory = app.auth.model.ParcelableStringPair
