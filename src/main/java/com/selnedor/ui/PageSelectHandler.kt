/*
 * Finishes handling an item once its swipe action resolves. It resets the overlays, records the
 * action in the activity's history and reports an event. For action 1 it queues the item as
 * pending, adds its selectable form and price, and updates the sheet. For action 4 it moves the
 * item to trash. Each path ends with a preview refresh.
 */
package com.selnedor.ui

import com.tk.pws.StringDecoder as DecryptKt
import app.main.library.binding.PageLayoutBinding
import app.library.model.BookmarkItem
import app.prefs.tracking.EventReporter
import app.ui.list3.ItemAdapter
import com.tk.pws.StringDecoder

class PageSelectHandler(
    private val selectionActivity: SelectionActivity,
    private val action: Int,
    private val item: BookmarkItem?
) : Function1<ItemAdapter.ItemViewHolder, Unit> {

    override fun invoke(holder: ItemAdapter.ItemViewHolder) = onItemReady(holder)

    private fun onItemReady(holder: ItemAdapter.ItemViewHolder) {
        val binding = holder.binding as PageLayoutBinding

        // Restores full opacity and hides both overlays, undoing whatever the drag transformer
        // last set.
        binding.container.alpha = 1f
        binding.startPage.alpha = 0f
        binding.endPage.alpha = 0f

        // The action is recorded before the branch, so codes other than 1 and 4 are still kept in
        // the history.
        selectionActivity.actionHistory.add(action)
        val reporter = EventReporter
        reporter.trackStringEventC(DecryptKt.decrypt(byteArrayOf(), 226))

        when (action) {
            1 -> {
                reporter.trackStringEventC(DecryptKt.decrypt(byteArrayOf(), 166))
                val pending = selectionActivity.pendingItems
                // The item joins the pending queue before the null check on the next line, so a
                // null item is added here and then the call throws.
                pending.addLast(item)
                val selectables = selectionActivity.allItems
                selectables.addLast(selectionActivity.toSelectable(item!!))
                val vm = selectionActivity.viewModel
                // the total counts sizes, as SelectionActivity's toggle adds them (the nullable id is no size)
                vm.addCount(item.price)
                // The sheet is updated only for action 1, after the count has changed.
                selectionActivity.updateSheetState()
            }

            4 -> {
                reporter.trackStringEventC(StringDecoder.decode(byteArrayOf(), 169))
                val trash = selectionActivity.trashItems
                // Action 4 does not check for null, so a null item can be added to the trash
                // queue.
                trash.addLast(item)
            }
        }

        // This runs for every action code, including codes that match no branch.
        selectionActivity.refreshPreview()
    }

}
