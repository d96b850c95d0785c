package app.page.queue

/** One bidding source's answer: the [slot] it offers, whether it can be shown and whether the source has finished. */
interface ProbeResult {
    fun slot(): Slot
    fun isValid(): Boolean
    fun isComplete(): Boolean
    /** The order in which the result arrived: a later result has a higher sequence. */
    fun sequence(): Long

    interface Slot {
        fun rank(): Int
    }
}
