/*
 * Picks each row's provider by the first registered class that the item is an instance of. That
 * provider's index is the view type, so creating and binding a row reach the same provider.
 */
package app.adapter.module

import android.view.ViewGroup
import app.adapter.module.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A BRVAH list whose rows are drawn by the provider registered for each item's class. */
open class BaseMultiItemAdapter : com.chad.library.adapter.base.BaseQuickAdapter<Any, BaseViewHolder>(0) {
    private val providers = ArrayList<Pair<Class<*>, BaseItemProvider<Any, BaseViewHolder>>>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any, VH : BaseViewHolder> addItemProvider(type: Class<T>, provider: BaseItemProvider<T, VH>) {
        // Order matters here: a subclass registered after its superclass is never picked.
        providers += type to (provider as BaseItemProvider<Any, BaseViewHolder>)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        val type = providers.indexOfFirst { it.first.isInstance(item) }
        // An item of an unregistered class throws IllegalArgumentException.
        require(type >= 0) { "no item provider for ${item.javaClass.name}" }
        return type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        providers[viewType].second.onCreateViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: Any) {
        providers[holder.itemViewType].second.convert(holder, item)
    }
}
