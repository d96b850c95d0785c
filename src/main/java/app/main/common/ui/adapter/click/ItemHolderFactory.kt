package app.main.common.ui.adapter.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.function.resolver.ItemBindingAdapter
import app.main.common.ui.adapter.holder.ItemHolder

/** The list's binder of items of type [T]: inflates [layoutId] and binds each item through the holder it creates. */
abstract class ItemHolderFactory<T : Any>(private val layoutId: Int) : ItemBindingAdapter<T, ItemHolder<T>>() {

    abstract fun createHolder(itemView: View): ItemHolder<T>

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder<T> =
        createHolder(inflater.inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemHolder<T>, item: T) = holder.bind(item)
}
