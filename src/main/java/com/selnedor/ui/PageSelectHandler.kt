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

        binding.container.alpha = 1f
        binding.startPage.alpha = 0f
        binding.endPage.alpha = 0f

        SelectionActivity.getActionHistory(selectionActivity).add(action)
        val reporter = EventReporter
        reporter.trackStringEventC(DecryptKt.decrypt(byteArrayOf(), 226))

        when (action) {
            1 -> {
                reporter.trackStringEventC(DecryptKt.decrypt(byteArrayOf(), 166))
                val pending = SelectionActivity.getPendingItems(selectionActivity)
                pending.addLast(item)
                val selectables = SelectionActivity.getAllItems(selectionActivity)
                selectables.addLast(selectionActivity.createSelectable(item!!))
                val vm = SelectionActivity.getViewModelOf(selectionActivity)
                vm.addCount(item.id)
                selectionActivity.onItemAdded()
            }

            4 -> {
                reporter.trackStringEventC(StringDecoder.decode(byteArrayOf(), 169))
                val trash = SelectionActivity.getTrashItems(selectionActivity)
                trash.addLast(item)
            }
        }

        SelectionActivity.refreshPreview(selectionActivity)
    }

}
