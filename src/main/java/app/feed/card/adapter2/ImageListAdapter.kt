package app.feed.card.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.model.ValueCallback2
import app.page.controller.Route
import app.page.model.PageSession
import app.ui.databinding2.ToolbarLayoutBinding
import com.ginkgo.android.R

class ImageListAdapter(private val items: ValueCallback2<Route<PageSession>>) :
    BaseCardAdapter() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.a06, group, false)
        return ImageListHolder(view)
    }

    inner class ImageListHolder(view: View) : BaseCardViewHolder<ToolbarLayoutBinding>(view) {
        override fun getExtraView(): View {
            return binding.markView
        }

        override fun getThumbnail(): ImageView {
            return binding.icon
        }

        override fun getSubtitle(): TextView {
            return binding.titleText
        }

        override fun getClickTarget(): View {
            return binding.closeButton
        }

        override fun getContainer(): ViewGroup {
            return binding.container
        }

        override fun getTitle(): TextView {
            return binding.subtitleText
        }

        override fun getSource(): ValueCallback2<Route<PageSession>> {
            return items
        }

        override fun getBadgeContainer(): ViewGroup {
            return binding.rootLayout
        }
    }
}
