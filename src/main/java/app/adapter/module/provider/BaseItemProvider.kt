package app.adapter.module.provider

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Draws the rows of one item class in a [app.adapter.module.BaseMultiItemAdapter]. */
abstract class BaseItemProvider<T, VH : BaseViewHolder> {
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun convert(holder: VH, data: T)
}
