/*
 * A RecyclerView adapter base over a nullable mutable list of Any?, where each mutator first
 * changes the list and then sends the matching notify call so rows follow the data. The list
 * passed in is stored by reference, so changes made to it from outside send no notification. A
 * null list counts as zero items, and addAll, insertAll and insertAllAt replace it with a copy of
 * their argument.
 */
package app.core.callback

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class ActivityTracker(
    val context: Context,
    items: MutableList<Any?>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var inflater: LayoutInflater
    var items: MutableList<Any?>? = items
        private set

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun getItem(position: Int): Any? {
        val list = items
        // Null is returned both for a missing list or index and for a stored null element.
        if (list == null || position < 0 || position >= list.size) return null
        return list[position]
    }

    open fun add(t: Any?) {
        val list = items
        if (list != null) {
            list.add(t)
            // After appending, the new item sits at the last index, size minus one.
            notifyItemInserted(list.size - 1)
        }
    }

    open fun addAll(items: List<Any?>) {
        val current = this.items
        if (current != null) {
            // The start index is taken before adding, e.g. 3 items plus 2 new gives a range of (3,
            // 2).
            val start = current.size
            current.addAll(items)
            notifyItemRangeInserted(start, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    open fun insert(position: Int, t: Any?) {
        items?.add(position, t)
        notifyItemInserted(position)
    }

    // Positions past the end append to the list.
    open fun insertAll(position: Int, items: List<Any?>) {
        val current = this.items
        if (current != null) {
            // For example, with 4 items and position 10 the new items go in at 4.
            val insertPos = if (position >= current.size) current.size else position
            current.addAll(insertPos, items)
            notifyItemRangeInserted(insertPos, items.size)
        } else {
            this.items = items.toMutableList()
            notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }


    /**
     * The index is not clamped, so it must lie within 0..size or addAll throws
     * IndexOutOfBoundsException.
     */
    fun insertAllAt(index: Int, elements: List<Any?>) {
        val current = this.items
        if (current != null) {
            current.addAll(index, elements)
            notifyItemRangeInserted(index, elements.size)
        } else {
            this.items = elements.toMutableList()
            notifyItemRangeInserted(0, this.items?.size ?: 0)
        }
    }

    open fun remove(t: Any?): Any? {
        val list = items
        if (list != null) {
            // Only the first equal element is removed, and the argument is returned whether it was
            // found or not.
            val index = list.indexOf(t)
            if (index >= 0) {
                list.removeAt(index)
                notifyItemRemoved(index)
            }
        }
        return t
    }

    open fun removeAt(index: Int): Any? {
        val list = items
        // The removed element is returned, or null when the list is missing or the index is out of
        // range.
        if (list != null && index >= 0 && index < list.size) {
            val removed = list[index]
            list.removeAt(index)
            notifyItemRemoved(index)
            return removed
        }
        return null
    }

    open fun clear() {
        items?.clear()
        notifyDataSetChanged()
    }

    /**
     * A different list is adopted by reference after the old one is cleared, which also empties
     * any outside list that was shared with this adapter; the full refresh happens either way.
     */
    open fun replaceAll(index: MutableList<Any?>?) {
        if (items != index) {
            items?.clear()
            items = null
            this.items = index
        }
        notifyDataSetChanged()
    }

    val isEmpty: Boolean
        get() = itemCount == 0

}
