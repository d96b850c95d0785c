package com.selnedor.ui

/** What [FixedGestureDetector] reports of the touches on a card. */
interface ItemEvent {
    /** A move in one of the detector's six [direction]s, [offsetX] and [offsetY] from where it began. */
    fun onGestureEvent(direction: Int, offsetX: Float, offsetY: Float)

    /** The touch ended: [ret] is true for a tap, false after a move. */
    fun onSingleEvent(ret: Boolean)
}
