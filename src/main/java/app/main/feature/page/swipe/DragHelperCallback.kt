/*
 * Runs card swipes for ItemTouchHelper: swipes never start from a gesture alone, only through
 * startSwipe, which DragLayoutManager calls when the top card is touched. While a card moves,
 * onChildDraw turns its offset into a progress from -1 to 1 and a direction, tilts the card and
 * reports both. A finished swipe removes the item at the card's position from the list in place
 * and refreshes the adapter.
 */
package app.main.feature.page.swipe

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swipes the top card of the stack off to the left, the right or the top: the swiped item leaves [items],
 * and the listener hears the card picked up, its drag progress and when no card is left.
 */
class DragHelperCallback<T>(
    private val adapter: RecyclerView.Adapter<*>,
    private var items: MutableList<T>
) : ItemTouchHelper.Callback() {
    private var listener: ItemSwipeCallback<T>? = null

    fun setSwipeListener(listener: ItemSwipeCallback<T>) {
        this.listener = listener
    }

    fun setDragItems(items: MutableList<T>) {
        this.items = items
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.UP)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun isItemViewSwipeEnabled() = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // The release arrives as the idle state with a null holder, so only a swipe's start is
        // reported.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder != null) {
            val position = viewHolder.bindingAdapterPosition
            listener?.onItemSelected(viewHolder, items.getOrNull(position), position)
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.itemView.setOnTouchListener(null)
        val position = viewHolder.bindingAdapterPosition
        // The range check skips NO_POSITION; e.g. items [a, b, c] at position 0 leave [b, c], with
        // b becoming the top card.
        if (position in items.indices) items.removeAt(position)
        adapter.notifyDataSetChanged()
        // Also fires when a swipe finds the list already empty.
        if (items.isEmpty()) listener?.onLoadComplete()
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) return
        val threshold = recyclerView.width * getSwipeThreshold(viewHolder)
        val horizontal = Math.abs(dX) >= Math.abs(dY)
        val offset = if (horizontal) dX else dY
        // E.g. width 1080 and the default 0.5 threshold give 540 px; dX -270 yields -0.5, and
        // drags beyond the threshold are clamped to ±1.
        val progress = if (threshold > 0) (offset / threshold).coerceIn(-1f, 1f) else 0f
        // A downward drag or no movement gives 0, as down isn't a swipe direction.
        val dir = when {
            horizontal && dX < 0 -> ItemTouchHelper.LEFT
            horizontal && dX > 0 -> ItemTouchHelper.RIGHT
            dY < 0 -> ItemTouchHelper.UP
            else -> 0
        }
        // E.g. progress -0.5 tilts -7.5°.
        viewHolder.itemView.rotation = if (horizontal) progress * MAX_ROTATION else 0f
        listener?.onDragProgress(viewHolder, progress, dir)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.rotation = 0f
        // the stack is laid out again, so the top card takes its swipe touch again
        recyclerView.requestLayout()
    }

    private companion object {
        const val MAX_ROTATION = 15f
    }
}
