/*
 * Binds a MediaRecord into a compact card: category and name fill two text views, and the first
 * tag, if any, is loaded into a single image view. onCreateViewHolder inflates the row for the
 * base adapter, and after each bind the record's cache callback receives the subtitle, title and
 * image views.
 */
package app.feed.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.auth.model.ViewListHolder
import app.image.loader.ImageLoader2
import app.ui.base.binding.BaseBindingAdapter
import app.ui.databinding2.ImageBinding
import com.ginkgo.android.R

class ShortCardAdapter : BaseBindingAdapter<MediaRecord>() {
    inner class ShortCardHolder(itemView: View) : BindingViewHolder<MediaRecord, ImageBinding>(itemView) {
        // Views handed to the record's cache callback after binding
        private val cardViews by lazy {
            ViewListHolder(
                itemView.rootView,
                arrayListOf(
                    binding.subtitleView,
                    binding.titleView,
                    binding.imageView,
                ),
                arrayListOf()
            )
        }

        override fun bind(item: MediaRecord) {
            binding.subtitleView.text = item.category
            binding.titleView.text = item.name
            // Unlike the article card, each bind issues a load: a null or empty tag list yields an
            // empty string, so the image view is always handed a value.
            val coverImage = item.tags?.let { tags ->
                if (tags.isNotEmpty()) tags[0] else ""
            } ?: ""
            ImageLoader2.obtain().loadIntoViewDefaults(binding.imageView, coverImage)
            item.cache?.accept(cardViews)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_short_card, parent, false)
        return ShortCardHolder(itemView)
    }
}
