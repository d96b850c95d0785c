/*
 * Binds a MediaRecord into an inflated card row: category and name go to two text views, and up to
 * three tag strings are loaded into cover, thumbnail and icon image views. onCreateViewHolder
 * inflates the row for the base adapter; after each bind, the record's cache callback receives the
 * card's views.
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
import app.ui.databinding2.HeaderBinding
import com.ginkgo.android.R

class ArticleCardAdapter : BaseBindingAdapter<MediaRecord>() {
    inner class ArticleCardHolder(itemView: View) : BindingViewHolder<MediaRecord, HeaderBinding>(itemView) {
        // Views handed to the record's cache callback after binding
        private val cardViews by lazy {
            ViewListHolder(
                itemView.rootView, arrayListOf(
                    binding.subtitleText, binding.titleText, binding.actionRow
                ), arrayListOf()
            )
        }

        override fun bind(item: MediaRecord) {
            binding.subtitleText.text = item.category
            binding.titleText.text = item.name
            val tags = item.tags
            // A null or empty tag list hides the action row and skips every image load, leaving
            // the image views untouched.
            if (tags.isNullOrEmpty()) {
                binding.actionRow.visibility = View.GONE
            } else {
                binding.actionRow.visibility = View.VISIBLE
                ImageLoader2.obtain().loadIntoViewDefaults(binding.coverImage, tags[0])
                // A missing second or third tag falls back to an empty string, so tags of size 1
                // give tags[0] to the cover and "" to both other views.
                ImageLoader2.obtain().loadIntoViewDefaults(binding.thumbImage, tags.getOrElse(1) { "" })
                ImageLoader2.obtain().loadIntoViewDefaults(binding.iconImage, tags.getOrElse(2) { "" })
            }
            item.cache?.accept(cardViews)
        }
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_article_card, parent, false)
        return ArticleCardHolder(itemView)
    }
}
