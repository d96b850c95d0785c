package app.reader.ads.slot

/**
 * Where a [BaseDialogController] stands in its start screen: [DEFAULT] before it starts, then the stages in the
 * order they come (splash, splash ad, permission, consent, playback); also named [DisplayMode].
 */
enum class AbstractRecyclerFragment { DEFAULT, SPLASH, AD, PERMISSION, CONSENT, PLAYBACK }
