/*
 * Shows MediaItem rows as an icon beside a text line. The holder looks up both child views once
 * per inflated row, so each bind only copies the item's icon and path into them.
 */
package app.ui.list2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.db.battery.MediaItem
import app.function.resolver.ItemBindingAdapter
import com.ginkgo.android.R

class ImageTextAdapter : ItemBindingAdapter<MediaItem, ImageTextAdapter.ImageTextViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageTextViewHolder {

        // Passing false with the parent gives the row the parent's layout params without attaching
        // it, because the RecyclerView attaches rows itself.
        val view = inflater.inflate(R.layout.jm0, parent, false)

        return ImageTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageTextViewHolder, item: MediaItem) {

        holder.iconView.setImageDrawable(item.icon)
        // The text line shows the item's path.
        holder.titleView.text = item.path

    }

    inner class ImageTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val iconView: ImageView = itemView.findViewById(R.id.z9m)
        val titleView: TextView = itemView.findViewById(R.id.zsa)

    }

}
