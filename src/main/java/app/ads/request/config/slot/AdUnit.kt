package app.ads.request.config.slot

/** An ad unit that names the events reported for it. */
interface AdUnit {
    fun unitName(): String
}
