package app.reader.ads.slot

/** The start screen's stages, in the order they come: splash, splash ad, permission, consent, then playback. */
typealias DisplayMode = AbstractRecyclerFragment
