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
import app.res.DisplayUtil
import app.ui.base2.BindingListAdapter
import app.ui.binding2.ItemBinding
import com.ginkgo.android.R

class ItemAdapter() : BindingListAdapter<BookmarkItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.kp4, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View) :
        BindingListAdapter.BindingViewHolder<BookmarkItem, ItemBinding>(itemView) {
        override fun bind(item: BookmarkItem) {
            val transform = ImageTransformBuilder()
                .transform(AnalyticsHub(), CircleCrop(DisplayUtil.dpToPx(8.0f)))
            ImageLoader.with(binding.image).newRequest()
                .apply(transform).load(item.imageUrl).thumbnail(0.5f).into(binding.image)
        }
    }
}
