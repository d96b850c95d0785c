package app.main.feature.page.swipe

import androidx.recyclerview.widget.RecyclerView

/** What [DragHelperCallback] tells of the card stack: a card's drag, a card picked up, and the last card gone. */
abstract class ItemSwipeCallback<T> {
    /** The card is dragged: [progress] from -1 to 1 of the way to a swipe, [dir] the ItemTouchHelper direction. */
    open fun onDragProgress(viewHolder: RecyclerView.ViewHolder?, progress: Float, dir: Int) {}

    /** The card at [position] was picked up for a swipe. */
    open fun onItemSelected(viewHolder: RecyclerView.ViewHolder?, item: T?, position: Int) {}

    /** The last card was swiped away. */
    open fun onLoadComplete() {}
}
