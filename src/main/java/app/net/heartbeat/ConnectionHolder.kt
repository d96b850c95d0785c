package app.net.heartbeat

import ad.sdk.bidding.AdSlotInfo2
import ad.sdk.bidding.BidItem

/** The bid that a load runs for, with the slot channel it came from. */
class ConnectionHolder(val session: BidItem, val channel: AdSlotInfo2? = null)
