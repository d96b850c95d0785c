/*
 * Touch listener that turns raw touch events into direction reports. ACTION_DOWN records the start
 * point. Each ACTION_MOVE past the touch slop reports a direction and the offsets from that start.
 * ACTION_UP reports whether the touch stayed a tap. It always returns false, so the view still
 * receives every event.
 */
package com.selnedor.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Tells the moves on a card in six directions (one finger left or right; two fingers left, right, up or down)
 * and the end of each touch to [event].
 */
class FixedGestureDetector(view: View, private val event: ItemEvent) : View.OnTouchListener {
    /**
     * The distance in pixels a finger must travel before a move counts. It is read once at
     * construction.
     */
    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    /**
     * Set on the first move past the slop and cleared only on the next down, so later small moves
     * are still reported.
     */
    private var moved = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                moved = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                // Before the first real move, jitter inside the slop square is ignored. For
                // example, with slop 16, dx 10 and dy 5 report nothing.
                if (!moved && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) return false
                moved = true
                val direction = if (ev.pointerCount < 2) {
                    // A dx of exactly 0 counts as RIGHT.
                    if (dx < 0) LEFT else RIGHT
                } else if (Math.abs(dx) >= Math.abs(dy)) {
                    if (dx < 0) LEFT_TWO else RIGHT_TWO
                } else {
                    if (dy < 0) UP_TWO else DOWN_TWO
                }
                event.onGestureEvent(direction, dx, dy)
            }

            // Only ACTION_UP ends a touch here. A cancelled touch sends no end report.
            MotionEvent.ACTION_UP -> event.onSingleEvent(!moved)
        }
        return false
    }

    companion object {
        /**
         * Direction codes passed to ItemEvent.onGestureEvent.
         */
        const val LEFT = 0
        const val RIGHT = 1
        const val LEFT_TWO = 2
        const val RIGHT_TWO = 3
        const val UP_TWO = 4
        const val DOWN_TWO = 5
    }
}
