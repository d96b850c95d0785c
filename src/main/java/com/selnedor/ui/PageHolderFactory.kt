/*
 * Creates list holders for SelectableItem rows from the given layout, handing each PageViewHolder
 * the SelectionActivity so card clicks can toggle selection.
 */
package com.selnedor.ui

import android.view.View
import app.main.common.ui.adapter.click.ItemHolderFactory
import app.main.common.ui.adapter.holder.ItemHolder
import app.library.model.SelectableItem

class PageHolderFactory(
    layoutId: Int,
    private val selectionActivity: SelectionActivity
) : ItemHolderFactory<SelectableItem>(layoutId) {

    override fun createHolder(itemView: View): ItemHolder<SelectableItem> =
        PageViewHolder(itemView, selectionActivity)
}
