package app.reader.ads.slot

/** The start screen's stages, in the order they come: splash, splash ad, permission, consent, then playback. */
enum class DisplayMode { SPLASH, AD, PERMISSION, CONSENT, PLAYBACK }
