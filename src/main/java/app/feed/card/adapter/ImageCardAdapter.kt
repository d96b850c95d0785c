package app.feed.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.auth.model.ViewListHolder
import app.image.loader.ImageLoader2
import app.ui.base.binding.BaseBindingAdapter
import app.ui.databinding2.AvatarCardBinding
import com.ginkgo.android.R

/*

RecyclerView.Adapter for the image-card feed.
Each item shows a thumbnail, a title, and a subtitle.

=== image loading ===

bind() loads the first URL in the item's tags into the image view,
or an empty URL when the item has no tags.
*/
internal class ImageCardAdapter : BaseBindingAdapter<MediaRecord>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.hs7, viewGroup, false)
        return ImageCardHolder(view)
    }

    inner class ImageCardHolder(
        itemView: View
    ) : BindingViewHolder<MediaRecord, AvatarCardBinding>(itemView) {

        // Views of the card, handed to the item's callback, if it has one.
        private val lazyViews : Lazy<ViewListHolder> = lazy {
            ViewListHolder(
                itemView.rootView,
                arrayListOf<View>(
                    binding.subtitleText,
                    binding.avatarImage,
                    binding.titleText,
                ),
                ArrayList(),
            )
        }

        override fun bind(dataModel: MediaRecord) {
            binding.subtitleText.text = dataModel.category
            binding.titleText.text = dataModel.name
            val tags = dataModel.tags
            val url = if (!tags.isNullOrEmpty())
                tags[0] else ""
            val builder = ImageLoader2.obtain()
            builder.loadIntoViewDefaults(binding.avatarImage, url)
            dataModel.cache?.accept(lazyViews.value)
        }

    }
}
