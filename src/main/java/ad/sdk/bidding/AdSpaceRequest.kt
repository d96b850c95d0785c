package ad.sdk.bidding

/** An ad space request config: the space and its rid groups, as the slot config service sends it. */
typealias AdSpaceRequest = AdSlot2
