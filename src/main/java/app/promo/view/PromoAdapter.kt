/*
 * Fills list rows from MediaRecord items: the category as text, the first tag, if any, as a
 * rounded image, and a tap passed to onItemClick. ItemHolder looks up the two views once per row,
 * and onBindViewHolder fills them for each item.
 */
package app.promo.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.model.MediaRecord
import app.function.resolver.ItemBindingAdapter
import app.ui.binding.adapters.loadRoundedImage
import com.ginkgo.android.R

class PromoAdapter(val onItemClick: (MediaRecord) -> Unit)
    : ItemBindingAdapter<MediaRecord, PromoAdapter.ItemHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): ItemHolder {
        return ItemHolder(inflater.inflate(R.layout.o4g, group, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, item: MediaRecord) {
        holder.titleView.text = item.category
        // getOrNull and ?. give null for a missing or empty tag list, so records without tags
        // still bind.
        loadRoundedImage(holder.imageView,
                item.tags?.getOrNull(0),false,10,0,0,0,0,R.drawable.mn2,0,0f)
        // The listener is set again on each bind, so a recycled row reports the item it shows now.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.el3)
        val imageView: ImageView = view.findViewById(R.id.rr6)
    }
}
