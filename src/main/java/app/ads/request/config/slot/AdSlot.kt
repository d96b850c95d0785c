package app.ads.request.config.slot

/** An ad slot that names the events reported for it. */
interface AdSlot {
    fun slotName(): String
}
