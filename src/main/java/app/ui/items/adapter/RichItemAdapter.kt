/*
 * Lists TypedFlowEvent items as rows showing an icon, title, subtitle and footer taken from each
 * event's payload. Click listeners are attached once, when the view holder is created, and bind
 * only fills the views, so recycled holders keep their listeners.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.ViewUtils
import app.navigation.ClickThrottle
import app.ui.base2.BindingListAdapter
import app.ui.binding.flow.event.TypedFlowEvent
import app.ui.binding4.RichItemBinding
import com.ginkgo.android.R

class RichItemAdapter : BindingListAdapter<TypedFlowEvent>() {
    var enabled = true

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.o70, parent, false)
        return RichItemViewHolder(view)
    }

    inner class RichItemViewHolder(view: View) :
        BindingViewHolder<TypedFlowEvent, RichItemBinding>(view) {
        init {
            // Both the whole row and its title forward clicks to the adapter's listener
            ClickThrottle.setOnThrottledClickListener(view) {
                // layoutPosition is read when the click happens, so the item looked up is the one
                // this row shows now, not the one it showed when the listener was set.
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TypedFlowEvent)
            }
            // The title gets its own listener and reports the same item as a row click.
            ClickThrottle.setOnThrottledClickListener(binding.title) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TypedFlowEvent)
            }
        }

        override fun bind(item: TypedFlowEvent) {
            val config = item.payload
            ViewUtils.BaseFragment.ImageLoader.load(binding.icon, config.getIconRes())
            binding.title.text = config.spec.title
            binding.subtitle.text = config.spec.subtitle
            binding.footer.text = config.spec.summary
        }
    }
}
