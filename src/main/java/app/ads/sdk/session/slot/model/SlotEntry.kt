package app.ads.sdk.session.slot.model

/** One ad slot of the slot cache, known by its name. */
class SlotEntry(val name: String)
