package app.ui.list3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.core.ImageLoader
import app.image.core.newRequest
import app.image.request.ImageTransformBuilder
import app.image.transform.AnalyticsHub
import app.image.transform.CircleCrop
import app.library.model.BookmarkItem
import app.library.model.SelectableItem
import app.main.library.binding.PageLayoutBinding
import app.res.DisplayUtil
import app.ui.base2.BindingListAdapter
import app.ui.binding2.ItemBinding
import com.ginkgo.android.R
import com.selnedor.ui.FixedGestureDetector
import com.selnedor.ui.ItemEvent
import com.selnedor.ui.PageAlphaTransformer

class ItemAdapter() : BindingListAdapter<BookmarkItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.kp4, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) :
        BindingListAdapter.BindingViewHolder<BookmarkItem, ItemBinding>(itemView) {
        /** The card's overlay: 0 none, -1 while the left mark is in, 1 once the screen selected the photo. */
        var overlayValue = 0
        private var item: BookmarkItem? = null

        override fun bind(item: BookmarkItem) {
            this.item = item
            overlayValue = 0
            val transform = ImageTransformBuilder()
                .transform(AnalyticsHub(), CircleCrop(DisplayUtil.dpToPx(8.0f)))
            ImageLoader.with(binding.image).newRequest()
                .apply(transform).load(item.imageUrl).thumbnail(0.5f).into(binding.image)
        }

        /** The photo of the card, as the selection grid holds it. */
        fun getToItem(): SelectableItem = SelectableItem(item!!)

        /** [event] hears the gestures on the card. */
        fun setEvent(event: ItemEvent) = itemView.setOnTouchListener(FixedGestureDetector(itemView, event))

        /** Turns the card over once per [position]: the top card (0) shows its face. */
        fun setFlipY(position: Int) {
            itemView.rotationY = position * 180f
        }

        /** The drag's fade of the card and of the mark of direction [dir]. */
        fun setAlpha(progress: Float, dir: Int) = PageAlphaTransformer(progress, dir).invoke(this)

        fun setMarkLeftIn(offsetX: Float) {
            (binding as PageLayoutBinding).startPage.alpha = markAlpha(offsetX)
            if (overlayValue == 0) overlayValue = -1
        }

        fun setMarkLeftOut() {
            (binding as PageLayoutBinding).startPage.alpha = 0f
            if (overlayValue == -1) overlayValue = 0
        }

        fun setMarkRightIn(offsetX: Float) {
            (binding as PageLayoutBinding).endPage.alpha = markAlpha(offsetX)
        }

        fun setMarkRightOut() {
            (binding as PageLayoutBinding).endPage.alpha = 0f
        }

        private fun markAlpha(offsetX: Float): Float =
            if (itemView.width > 0) minOf(1f, Math.abs(offsetX) / itemView.width) else 1f
    }
}
