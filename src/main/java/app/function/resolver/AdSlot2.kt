/*
 * A RecyclerView adapter over a list of mixed items, which picks each item's delegate from the
 * AdTask registry. A view type is the index of a registered Type. getItemViewType finds the first
 * Type for the item's class and adds its linker's offset, and creating, binding and recycling a
 * holder all look the delegate up by that index. register maps a class to one delegate, while
 * TypeBinding maps it to several consecutive Types that share one linker choosing among them.
 */
package app.function.resolver

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.Linker
import com.drakeet.multitype.Type
import kotlin.reflect.KClass

/** MultiType's dispatch over [AdTask] types, with the items behind overridable getItems()/setItems() (a differ can own them). */
open class AdSlot2(items: List<Any> = emptyList(), initialCapacity: Int = 0, open val types: AdTask = AnalyticsHub(initialCapacity)) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data: List<Any> = items

    open fun getItems(): List<Any> = data

    open fun setItems(value: List<Any>) { data = value }

    override fun getItemCount(): Int = getItems().size

    override fun getItemViewType(position: Int): Int {
        val item = getItems()[position]
        val first = types.firstIndexOf(item.javaClass)
        require(first != -1) { "No delegate registered for ${item.javaClass.name}" }
        // Worked example: if the item's class sits at indexes 3 and 4 and its linker returns 1,
        // the view type is 4 and the second delegate binds it.
        return first + types.getType<Any>(first).linker.index(position, item)
    }

    @Suppress("UNCHECKED_CAST")
    private fun delegateOf(viewType: Int) = types.getType<Any>(viewType).delegate as ItemViewDelegate<Any, RecyclerView.ViewHolder>

    private fun delegateOf(holder: RecyclerView.ViewHolder) = delegateOf(holder.itemViewType)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateOf(viewType).onCreateViewHolder(parent.context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        onBindViewHolder(holder, position, emptyList())

    /**
     * Payloads pass through unchanged; the full bind above sends an empty list, which delegates
     * treat as a complete rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) =
        delegateOf(holder).onBindViewHolder(holder, getItems()[position], payloads)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegateOf(holder).onViewRecycled(holder)

    /** Binds the items of [clazz] with [delegate]. */
    fun <T : Any> register(clazz: KClass<T>, delegate: ItemListHandler<T, *>) {
        // Unregistering first drops any earlier binding of the class, so firstIndexOf finds only
        // this one.
        types.unregister(clazz.java)
        types.register(Type(clazz.java, delegate, object : Linker<T> {
            // One delegate only, so the offset is always 0.
            override fun index(position: Int, item: T): Int = 0
        }))
    }

    /** Binds the items of [clazz] with several delegates, [TypeBinding.setTypeResolver] picking one per item. */
    fun <T : Any> register(clazz: KClass<T>): TypeBinding<T> = TypeBinding(clazz.java)

    inner class TypeBinding<T : Any>(private val clazz: Class<T>) {
        private var delegates: List<ItemListHandler<T, *>> = emptyList()

        // Must be called before setTypeResolver, which registers whatever delegates are held at
        // that moment.
        fun withAdapters(vararg delegates: ItemListHandler<T, *>): TypeBinding<T> {
            this.delegates = delegates.toList()
            return this
        }

        fun setTypeResolver(resolver: (index: Int, data: T) -> KClass<out ItemListHandler<T, *>>) {
            val linker = object : Linker<T> {
                override fun index(position: Int, item: T): Int {
                    val picked = resolver(position, item).java
                    // Matches by exact class, so the offset is the delegate's place in
                    // withAdapters' list, which is also its registration order.
                    return delegates.indexOfFirst { it.javaClass == picked }
                }
            }
            types.unregister(clazz)
            delegates.forEach { types.register(Type(clazz, it, linker)) }
        }
    }
}
