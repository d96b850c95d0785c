/*
 * Binds one SelectableItem to a short card layout. It loads the cover image, cropped to fill and
 * then rounded with a 4dp radius. It shows one of two icons depending on whether the item is
 * selected. Clicks on the card are throttled and sent through PageClickListener to the activity,
 * which toggles the selection.
 */
package com.selnedor.ui

import android.view.View
import app.image.core.ImageLoader
import app.image.core.load.resource.transform.CenterCrop
import app.image.core.load.resource.transform.CircleCrop
import app.image.core.request.ImageTransformBuilder
import app.res.DisplayUtil
import app.main.common.ui.adapter.holder.BaseHolder
import app.main.library.binding.ShortCardBinding
import app.library.model.SelectableItem
import app.navigation.ClickThrottle
import com.ginkgo.android.R

class PageViewHolder(
    itemView: View,
    private val selectionActivity: SelectionActivity
) : BaseHolder(itemView) {

    override fun bind(item: Any?) {
        val page = binding as ShortCardBinding
        // The cast throws when the item is null or is not a SelectableItem.
        val selectable = item as SelectableItem

        // The steps run in order: CenterCrop fills the frame first, and CircleCrop then rounds the
        // result.
        val combined = ImageTransformBuilder()
            .combine(
                CenterCrop(),
                CircleCrop(DisplayUtil.dpToPx(4f))
            )

        ImageLoader.with(page.coverImage)
            .asBitmap()
            .transform(combined)
            .load(selectable.item.imageUrl)
            .into(page.coverImage)

        when {
            selectable.isSelected -> {
                // The drawable is set on every bind, so a recycled holder never keeps the icon
                // from its previous item.
                page.imageView.setImageResource(R.drawable.g2q)
            }
            else -> {
                page.imageView.setImageResource(R.drawable.fbb)
            }
        }

        page.cardLayout.let {
            // Each bind attaches a new listener for the current item, so a recycled card toggles
            // the item it now shows.
            ClickThrottle.throttleClick(it, PageClickListener(selectionActivity, selectable))
        }
    }
}
