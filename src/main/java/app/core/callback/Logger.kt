/*
 * A RecyclerView adapter built on AdSlot2 that keeps its items in an AsyncListDiffer rather than
 * the empty list handed to the superclass. Reads of items, count and positions go to the differ's
 * current list, and setItems submits a new list, which is diffed in the background with the given
 * callback. The resulting updates reach this adapter through AdapterListUpdateCallback, and each
 * committed list is passed to onCurrentListChanged.
 */
package app.core.callback

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.function.resolver.AdSlot2
import app.function.resolver.AdTask
import app.function.resolver.AnalyticsHub

class Logger (
    method: Int = 0,
    trigger: AdTask = AnalyticsHub(method),
    callback: DiffUtil.ItemCallback<Any> = ActivityHelper(),
) : AdSlot2(emptyList(), method, trigger) {
    private val listListener = AsyncListDiffer.ListListener<Any> { old, new -> this.onCurrentListChanged(old, new);};

    var differ :  AsyncListDiffer<Any>?= null

    /**
     * Every reader except getItems dereferences differ with !!, so they work only after this block
     * has run.
     */
    init {
        differ = AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(callback).build())
        differ!!.addListListener(listListener)
        // This submits the differ's own current list, which is still empty at this point.
        submitList(getItems())
    }

    override fun getItemCount(): Int {
        return differ!!.currentList.size
    }

    override fun getItems(): List<Any> {
        return differ?.currentList ?: emptyList()
    }

    override fun setItems(value: List<Any>) {
        submitList(value)
    }

    /**
     * AsyncListDiffer hands back a read-only list, so new contents must go through submitList
     * rather than by mutating this one.
     */
    val currentList: MutableList<Any>
        get() = differ!!.currentList

    val isEmpty: Boolean get() = itemCount == 0

    fun getItem(position: Int): Any {
        return differ!!.currentList[position]
    }

    fun onCurrentListChanged(old: List<Any>, new: List<Any>) {}

    fun submitList(value: List<Any>) {
        differ!!.submitList(value)
    }

    /**
     * The Runnable runs once the new list has been diffed and committed.
     */
    fun submitList(value: List<Any>, stillModified: Runnable) {
        differ!!.submitList(value, stillModified)
    }


}
