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

        private val views by lazy {
            ViewListHolder(
                view.rootView,
                arrayListOf<View>(
                    binding.categoryText,
                    binding.coverImage,
                    binding.summaryText,
                    binding.iconImage,
                    binding.actionButton
                ),
                arrayListOf<View>(binding.noteText)
            )
        }

        init {
            // Flags the item and rebinds it so its content gets hidden
            binding.dismissView.setOnClickListener {
                val position = layoutPosition
                val item = adapter.items[position]
                item.setVisible(true)
                adapter.notifyItemChanged(position)
            }
        }

        override fun bind(item: MediaRecord) {
            if (item.isVisible) {
                binding.categoryText.visibility = View.GONE
                binding.coverImage.visibility = View.GONE
                binding.detailView.visibility = View.GONE
                binding.summaryText.visibility = View.GONE
                binding.noteText.visibility = View.GONE
                binding.iconImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.dismissView.visibility = View.GONE
            } else {
                binding.categoryText.visibility = View.VISIBLE
                binding.coverImage.visibility = View.VISIBLE
                binding.detailView.visibility = View.VISIBLE
                binding.summaryText.visibility = View.VISIBLE
                binding.noteText.visibility = View.VISIBLE
                binding.iconImage.visibility = View.VISIBLE
                binding.actionButton.visibility = View.VISIBLE
                binding.dismissView.visibility = View.VISIBLE

                val category = item.category
                if (category.isNullOrEmpty()) {
                    binding.categoryText.visibility = View.GONE
                } else {
                    binding.categoryText.visibility = View.VISIBLE
                    binding.categoryText.text = category
                }

                val images = item.tags
                val image = if (images.isNullOrEmpty()) "" else images[0]
                ImageLoader2.getInstance().loadImage(binding.coverImage, image)

                binding.summaryText.text = item.summary ?: StringDecoder.decode(byteArrayOf(), 254)
                binding.actionButton.text =
                    if (item.isEnabled) decryptString(byteArrayOf(), 67) else StringDecoder.decode(byteArrayOf(), 149)
                ImageLoader2.getInstance().loadImage(binding.iconImage, item.url ?: "")

                item.cache?.accept(views)
            }
        }
    }
}
