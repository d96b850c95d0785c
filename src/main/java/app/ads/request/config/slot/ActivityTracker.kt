package app.ads.request.config.slot

/** The stages of an ad request that the ad reports track. */
enum class ActivityTracker { REQUEST, LOADED, LOAD_FAILED, SHOWN, SHOW_FAILED, CLICKED, REWARDED, CLOSED }
