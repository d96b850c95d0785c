/*
 * Shows FeatureToggle cards in a RecyclerView through BindingListAdapter. onCreateViewHolder
 * builds a CardViewHolder. Its bind fills the card from the toggle's type, and a button click
 * reports the row's position and item to itemClickListener.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.CardBinding
import app.config.model.FeatureToggle
import app.helpers.FileUtils
import app.navigation.ClickThrottle
import app.ui.base2.BindingListAdapter
import com.ginkgo.android.R

class CardAdapter : BindingListAdapter<FeatureToggle>() {

    inner class CardViewHolder(view: View) :
        BindingViewHolder<FeatureToggle, CardBinding>(view),
        View.OnClickListener {
        //item click !!!
        override fun onClick(v: View) {
            // The position is read at click time, so it matches the list as currently laid out
            // rather than when the holder was bound.
            val index = layoutPosition
            // With no itemClickListener set, the safe call makes the click do nothing.
            itemClickListener?.onItemClick(v, index, adapter.items[index] as FeatureToggle)
        }

        init {
            // The holder registers itself as the button's click handler once, at creation, through
            // ClickThrottle rather than setOnClickListener.
            ClickThrottle.setThrottledClick(binding.button, this)
        }

        override fun bind(data: FeatureToggle) {
            binding.feature = data
            val type = data.type
            binding.icon.setImageDrawable(type.icon)
            binding.title.setText(type.title)

            // A null source falls back to "", so the subtitle row is hidden both when source is
            // missing and when its value is empty.
            val extra = type.source?.value ?: ""
            if (extra.length > 0) {
                binding.subtitle.visibility = View.VISIBLE
                binding.subtitle.text = extra
            } else {
                binding.subtitle.visibility = View.GONE
            }

            binding.sizeText.text = FileUtils.formatSize(data.type.size)
        }
    }

    //view holder type
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // view inflate !!!
        val viewRoot = inflater.inflate(R.layout.qph, parent, false)
        return CardViewHolder(viewRoot)
    }
}
