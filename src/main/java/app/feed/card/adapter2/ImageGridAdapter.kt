/*
 * Supplies a card adapter whose holders hand views from a PlayerControlBinding to the slots
 * BaseCardViewHolder declares. onCreateViewHolder inflates the layout and wraps it in an
 * ImageGridHolder. The holder's getters look up the binding view on every read, and source returns
 * the adapter's items, so every holder shares one callback.
 */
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
        // Passing group with attachToRoot false gives the view its parent's layout params but
        // leaves attaching the view to RecyclerView.
        val view = inflater.inflate(R.layout.dlv, group, false)
        return ImageGridHolder(view)
    }

    /**
     * The holder is an inner class so that source can read the enclosing adapter's items.
     */
    inner class ImageGridHolder(view: View) : BaseCardViewHolder<PlayerControlBinding>(view) {
        override val extraView: View get() {
            return binding.markView
        }

        override val thumbnail: ImageView get() {
            return binding.coverImage
        }

        override val clickTarget: View get() {
            return binding.playButton
        }

        override val container: ViewGroup get() {
            return binding.progressContainer
        }

        override val title: TextView get() {
            return binding.timeText
        }

        override val source: ValueCallback2<Route<PageSession>> get() {
            return items
        }

        override val badgeContainer: ViewGroup get() {
            return binding.controlsRoot
        }
    }
}
