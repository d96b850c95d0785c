/*
 * Forwards a click on a card view to SelectionActivity, which toggles the selection of the one
 * SelectableItem bound at construction.
 */
package com.selnedor.ui

import android.view.View
import app.library.model.SelectableItem

class PageClickListener(
    private val selectionActivity: SelectionActivity,
    private val selectable: SelectableItem
) : Function1<View, Unit> {

    override fun invoke(view: View) = onViewClicked(view)

    private fun onViewClicked(view: View) {
        selectionActivity.toggleItem(selectable)
    }

}
