package app.page.queue

import ad.sdk.bidding.BidItem

/**
 * Known states: 0 idle, 1 enqueued, 2 in progress, 8 cancelled.
 */
internal class PageSlot(
    val page: BidItem,
    var state: Int
) {
    var position = 0

    fun isIdle() = state == 0

    fun isActive() = state == 1 || state == 2

    /**
     * Same test as isUnstarted: true for idle and enqueued slots.
     */
    fun isWaiting() = state < 2

    /**
     * Matches the identical item or any item whose rid id is equal.
     */
    fun matches(another: BidItem) = (page == another) || (page.getRidId() == another.getRidId())

    fun isUnstarted() = state < 2

    fun isInProgress() = state == 2

    fun isCancelled() = state == 8
}
