/*
 * Binds bookmark items to image-card rows in a recycler list. It follows the same flow as the chip
 * rows: a throttled click handler set once per holder passes the clicked item to the adapter's
 * listener. On each bind it loads the image without forcing a bitmap and toggles a right-hand icon
 * rather than a badge.
 */
package app.data.repository.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.codec2.decryptString
import com.bumptech.glide.Glide
import app.library.model.BookmarkItem
import app.navigation.ClickThrottle
import app.ui.base2.BindingListAdapter
import app.ui.binding2.ImageCardBinding
import com.ginkgo.android.R

class ListItemDelegate : BindingListAdapter<BookmarkItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.yki, parent, false)
        return ListItemViewHolder(view)
    }

    inner class ListItemViewHolder(view: View) :
        BindingViewHolder<BookmarkItem, ImageCardBinding>(view) {

        init {
            // 绑定自身的点击事件
            ClickThrottle.setThrottledClickListener(itemView) { view ->
                val position = layoutPosition
                itemClickListener?.onItemClick(view, position, adapter.items[position] as BookmarkItem)
            }
        }

        override fun bind(item: BookmarkItem) {

            // There is no asBitmap here, so Glide picks the loaded resource type itself; it is
            // still loaded at a third of the size and center-cropped.
            Glide.with(binding.leftImage)
                .load(item.imageUrl) // 图片地址
                .sizeMultiplier(0.33f)
                .centerCrop().into(binding.leftImage)

            // 类型匹配时显示右上角图标
            if (item.mime() == decryptString(byteArrayOf(), 250)) {
                binding.rightImage.visibility = View.VISIBLE
            } else {
                // The icon is cleared explicitly so that a reused holder does not show it for an
                // item whose mime differs.
                binding.rightImage.visibility = View.GONE
            }

        }
    }

}
