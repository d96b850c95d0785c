package app.page.queue

/** One bidding source's answer: the [slot] it offers, whether it can be shown and whether the source has finished. */
interface ProbeResult {
    fun slot(): Slot
    fun isValid(): Boolean
    fun isComplete(): Boolean

    interface Slot {
        fun rank(): Int
    }
}
