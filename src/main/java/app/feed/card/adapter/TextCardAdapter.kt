package app.feed.card.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.auth.model.ViewListHolder
import app.ui.base.binding.BaseBindingAdapter
import app.ui.databinding2.TextPanelBinding
import com.ginkgo.android.R

/*

RecyclerView.Adapter for the text-card feed.
Each item shows a caption, title, and subtitle.

=== view binding for text layout ===

lazyViews provides a ViewListHolder that groups the card's text views
with the root view; it is handed to the item's callback, if it has one.
*/
internal class TextCardAdapter : BaseBindingAdapter<MediaRecord>() {

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.z2q, viewGroup, false)
        return TextCardHolder(view)
    }

    inner class TextCardHolder(
        itemView: View
    ) : BindingViewHolder<MediaRecord, TextPanelBinding>(itemView) {

        private val lazyViews : Lazy<ViewListHolder> = lazy {
            ViewListHolder(
                itemView.rootView,
                arrayListOf<View>(
                    binding.caption,
                    binding.subtitle,
                    binding.title,
                ),
                ArrayList(),
            )
        }

        override fun bind(dataModel: MediaRecord) {
            binding.caption.text = dataModel.category
            binding.subtitle.text = dataModel.title
            binding.title.text = dataModel.name
            dataModel.cache?.accept(lazyViews.value)
        }


    }
}
