/*
 * Inflates a list-card row and binds it through the base holder, which puts the item's anchor view
 * in the content frame, sets two labels, shows a thumbnail bitmap and sends action-button clicks
 * to the item's click listener.
 */
package app.feed.card.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.page.controller.Route
import app.page.model.PageSession
import app.core.model.ValueCallback2
import app.ui.databinding2.OverlayBinding
import com.ginkgo.android.R

class ListCardAdapter(private val items: ValueCallback2<Route<PageSession>>) : BaseCardAdapter() {
    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.ndb, parent, false)
        return ListCardViewHolder(view)
    }

    inner class ListCardViewHolder(view: View) : BaseCardViewHolder<OverlayBinding>(view) {
        override val container: ViewGroup
            get() = binding.contentFrame

        override val title: TextView
            get() = binding.subLabelText

        /**
         * Bind writes the item's caption here and its title into subLabelText; description and
         * icon stay null, so the item's subtitle and image URL are not shown.
         */
        override val subtitle: TextView
            get() = binding.labelText

        override val thumbnail: ImageView
            get() = binding.iconImage

        override val clickTarget: View
            get() = binding.actionButton

        /**
         * Its only use is as one of the slot views handed to the item's view factory once the root
         * layout is attached.
         */
        override val extraView: View
            get() = binding.markView

        override val source: ValueCallback2<Route<PageSession>>
            get() = this@ListCardAdapter.items

        override val badgeContainer: ViewGroup
            get() = binding.rootLayout
    }
}
