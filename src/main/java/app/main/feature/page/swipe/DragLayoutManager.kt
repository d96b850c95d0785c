/*
 * Lays out at most three cards centered in the RecyclerView, adding the deepest first so that the
 * first item, added last, draws on top. Each layout pass scraps every view and rebuilds scale,
 * offset and touch listeners from the positions. After a removal, the new first item therefore
 * becomes the swipeable top card.
 */
package app.main.feature.page.swipe

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the first cards of the list out as a stack, the first on top and each one under it a little smaller
 * and lower; a touch on the top card starts its swipe through [itemTouchHelper].
 */
class DragLayoutManager(
    private val recyclerView: RecyclerView,
    private val itemTouchHelper: ItemTouchHelper
) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        // E.g. 5 items show 3 cards, 2 show 2, and none show nothing.
        val count = minOf(itemCount, SHOWN_CARDS)
        val offset = recyclerView.resources.displayMetrics.density * CARD_OFFSET_DP
        for (position in count - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = (width - getDecoratedMeasuredWidth(view)) / 2
            val top = (height - getDecoratedMeasuredHeight(view)) / 2
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view))
            // Positions 0, 1 and 2 scale to 1, 0.95 and 0.9; at density 3 they sit 0, 36 and 72 px
            // lower.
            val scale = 1f - position * CARD_SCALE
            view.scaleX = scale
            view.scaleY = scale
            view.translationY = position * offset
            if (position == 0) {
                view.setOnTouchListener { v, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startSwipe(recyclerView.getChildViewHolder(v))
                    }
                    // Returning false leaves the touch to other handlers after the swipe is
                    // started.
                    false
                }
            } else {
                // Clears a listener left from when this view was on top.
                view.setOnTouchListener(null)
            }
        }
    }

    private companion object {
        const val SHOWN_CARDS = 3
        const val CARD_SCALE = 0.05f
        const val CARD_OFFSET_DP = 12f
    }
}
