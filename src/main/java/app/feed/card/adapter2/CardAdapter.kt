/*
 * Inflates one card row and binds it through the base holder, which fills only the container slot
 * with the item's anchor view; every text and image slot stays null, so bind skips those steps.
 */
package app.feed.card.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.page.controller.Route
import app.page.model.PageSession
import app.core.model.ValueCallback2
import app.ui.databinding2.RunningBorderBinding
import com.ginkgo.android.R

class CardAdapter(private val items: ValueCallback2<Route<PageSession>>) : BaseCardAdapter() {
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = layoutInflater.inflate(R.layout.h6o, parent, false)
        return CardViewHolder(view)
    }

    inner class CardViewHolder(view: View) : BaseCardAdapter.BaseCardViewHolder<RunningBorderBinding>(view) {
        override val container: ViewGroup
            get() = binding.frameLayout

        /**
         * The inner class lets this getter return the adapter's callback, which bind passes with
         * the root layout to bindView for each item that is not dismissed.
         */
        override val source: ValueCallback2<Route<PageSession>>
            get() = this@CardAdapter.items

        override val badgeContainer: ViewGroup
            get() = binding.rootLayout
    }
}
