package app.main.common.ui.adapter.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A row whose view is a data-binding layout: [binding] is the row's binding. */
open class BaseHolder(itemView: View) : ItemHolder<Any?>(itemView) {
    val binding: ViewDataBinding = DataBindingUtil.bind(itemView)!!

    override fun bind(item: Any?) {}
}
