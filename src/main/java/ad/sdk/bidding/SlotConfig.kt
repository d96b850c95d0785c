package ad.sdk.bidding

/** The ad space config a slot belongs to. */
typealias SlotConfig = AdSlot2
