package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.navigation.ClickThrottle
import app.ui.base2.BindingListAdapter
import app.ui.binding.flow.event.TypedFlowEvent
import app.ui.binding4.ButtonItemBinding
import com.bumptech.glide.Glide
import com.ginkgo.android.R

/** The first row of a result list: the feature's icon (loaded for [fragment]), title and subtitle, and its button. */
class FragmentItemAdapter(private val fragment: Fragment) : BindingListAdapter<TypedFlowEvent>() {
    private var enabled = true

    /** Whether a click on the row counts as enabled (the click is reported with it). */
    val isEnabled: Boolean
        get() = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        FragmentItemViewHolder(inflater.inflate(R.layout.znu, parent, false))

    inner class FragmentItemViewHolder(view: View) : BindingViewHolder<TypedFlowEvent, ButtonItemBinding>(view) {
        init {
            // Both the whole row and its button forward clicks to the adapter's listener
            ClickThrottle.setOnThrottledClickListener(view) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TypedFlowEvent)
            }
            ClickThrottle.setOnThrottledClickListener(binding.button) {
                itemClickListener?.onItemClick(it, layoutPosition, adapter.items[layoutPosition] as TypedFlowEvent)
            }
        }

        override fun bind(item: TypedFlowEvent) {
            val controller = item.payload
            Glide.with(fragment).load(controller.getIconRes()).into(binding.icon)
            binding.title.text = controller.getSpec().title
            binding.subtitle.text = controller.getSpec().subtitle
        }
    }
}
