/*
 * Supplies a card adapter over a ToolbarLayoutBinding that, unlike the grid adapter, also fills a
 * subtitle slot. onCreateViewHolder inflates the layout and wraps it in an ImageListHolder. That
 * holder's getters map base-class slots to binding views on each read, and source returns the
 * adapter's items, so all holders share the same callback.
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
import app.ui.databinding2.ToolbarLayoutBinding
import com.ginkgo.android.R

class ImageListAdapter(private val items: ValueCallback2<Route<PageSession>>) :
    BaseCardAdapter() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; group still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.a06, group, false)
        return ImageListHolder(view)
    }

    inner class ImageListHolder(view: View) : BaseCardViewHolder<ToolbarLayoutBinding>(view) {
        override val extraView: View get() {
            return binding.markView
        }

        override val thumbnail: ImageView get() {
            return binding.icon
        }

        /**
         * subtitle maps to titleText, and title below maps to subtitleText, so each slot takes the
         * binding view carrying the other name.
         */
        override val subtitle: TextView get() {
            return binding.titleText
        }

        override val clickTarget: View get() {
            return binding.closeButton
        }

        override val container: ViewGroup get() {
            return binding.container
        }

        override val title: TextView get() {
            return binding.subtitleText
        }

        override val source: ValueCallback2<Route<PageSession>> get() {
            return items
        }

        override val badgeContainer: ViewGroup get() {
            return binding.rootLayout
        }
    }
}
