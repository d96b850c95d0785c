/*
 * Shows MediaRecord items in a RecyclerView list, one inflated row per item. The adapter inflates
 * each row and hands it to an inner view holder, whose bind reads the record's visible flag to
 * either collapse every child view or fill them from the record's category, tags, summary, enabled
 * state and url. The close button's click handler sets that flag on the item stored in the adapter
 * and requests a rebind of the same position, so the next bind takes the collapsed path. On each
 * full bind, a lazily built ViewListHolder of the row's views is passed to the record's cache.
 */
package app.feed.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.auth.model.ViewListHolder
import app.codec2.decryptString
import app.image.loader.ImageLoader2
import app.ui.base.binding.BaseBindingAdapter
import app.ui.databinding2.FontScaleBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class FontScaleAdapter : BaseBindingAdapter<MediaRecord>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return FontScaleViewHolder(
            inflater.inflate(R.layout.bt2, parent, false)
        )
    }

    inner class FontScaleViewHolder(view: View) : BindingViewHolder<MediaRecord, FontScaleBinding>(view) {

        /**
         * Built once per holder on first access, after binding exists; it puts five row views in
         * one list and messageText alone in a second list.
         */
        private val views by lazy {
            ViewListHolder(
                view.rootView,
                arrayListOf<View>(
                    binding.titleText,
                    binding.iconView,
                    binding.subtitleText,
                    binding.badgeView,
                    binding.actionButton
                ),
                arrayListOf<View>(binding.messageText)
            )
        }

        init {
            // Flags the item and rebinds it so its content gets hidden
            binding.closeButton.setOnClickListener {
                // The position is read at click time, not when the listener is created, because a
                // holder is reused for different positions as the list scrolls.
                val position = layoutPosition
                val item = adapter.items[position] as MediaRecord
                item.visible = true
                adapter.notifyItemChanged(position)
            }
        }

        override fun bind(item: MediaRecord) {
            // Both branches set the visibility of all eight views, because a recycled holder may
            // still show another record's state.
            if (item.visible) {
                binding.titleText.visibility = View.GONE
                binding.iconView.visibility = View.GONE
                binding.borderView.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
                binding.messageText.visibility = View.GONE
                binding.badgeView.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.closeButton.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
                binding.borderView.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
                binding.messageText.visibility = View.VISIBLE
                binding.badgeView.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.closeButton.visibility = View.VISIBLE

                val category = item.category
                // titleText was just made visible above, so this check hides it again when
                // category is null or empty.
                if (category.isNullOrEmpty()) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = category
                }

                val images = item.tags
                // A null or empty tag list gives an empty string, so the loader is still called on
                // every full bind.
                val image = if (images.isNullOrEmpty()) "" else images[0]
                ImageLoader2.obtain().loadIntoViewDefaults(binding.iconView, image)

                binding.subtitleText.text = item.summary ?: StringDecoder.decode(byteArrayOf(), 254)
                binding.actionButton.text =
                    if (item.enabled) decryptString(byteArrayOf(), 67) else StringDecoder.decode(byteArrayOf(), 149)
                ImageLoader2.obtain().loadIntoViewDefaults(binding.badgeView, item.url ?: "")

                // With a null cache nothing receives the views, and the row stays as filled above.
                item.cache?.accept(views)
            }
        }
    }
}
