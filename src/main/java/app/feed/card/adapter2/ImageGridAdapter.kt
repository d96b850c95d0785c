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
import app.ui.databinding2.PlayerControlBinding
import com.ginkgo.android.R

class ImageGridAdapter(private val items: ValueCallback2<Route<PageSession>>) :
    BaseCardAdapter() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.dlv, group, false)
        return ImageGridHolder(view)
    }

    inner class ImageGridHolder(view: View) : BaseCardViewHolder<PlayerControlBinding>(view) {
        override fun getExtraView(): View {
            return binding.markView
        }

        override fun getThumbnail(): ImageView {
            return binding.coverImage
        }

        override fun getClickTarget(): View {
            return binding.playButton
        }

        override fun getContainer(): ViewGroup {
            return binding.progressContainer
        }

        override fun getTitle(): TextView {
            return binding.timeText
        }

        override fun getSource(): ValueCallback2<Route<PageSession>> {
            return items
        }

        override fun getBadgeContainer(): ViewGroup {
            return binding.controlsRoot
        }
    }
}
