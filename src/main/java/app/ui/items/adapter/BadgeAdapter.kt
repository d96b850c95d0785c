/*
 * Shows Item rows in a RecyclerView through BindingListAdapter: onCreateViewHolder inflates each
 * row into a BadgeViewHolder, whose bind writes the name and picks one of two drawables from the
 * selected flag.
 */
package app.ui.items.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.BadgeBinding
import app.cache.ui.ProgressStepFragment.Item
import app.ui.base2.BindingListAdapter
import com.ginkgo.android.R

class BadgeAdapter : BindingListAdapter<Item>() {

    inner class BadgeViewHolder(view: View) : BindingViewHolder<Item, BadgeBinding>(view) {
        override fun bind(data: Item) {
            binding.nameText.text = data.name

            // Both branches set the icon, so a recycled holder never keeps the drawable from its
            // earlier item.
            if (data.selected) {
                binding.badgeIcon.setImageResource(R.drawable.jdn)
            } else {
                binding.badgeIcon.setImageResource(R.drawable.av5)
            }
        }
    }

    //view holder type
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        // view inflate !!!
        val viewRoot = inflater.inflate(R.layout.cwp, parent, false)
        return BadgeViewHolder(viewRoot)
    }
}
