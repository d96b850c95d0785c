/*
 * Binds recycled files to image cards: each card loads the file's original path into the left
 * image and shows a clickable right image only for one mime type, reporting clicks through the
 * adapter's item listener.
 */
package app.data.repository.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.recycle.data.model.RecycledFile
import app.ui.base2.BindingListAdapter
import app.ui.binding2.ImageCardBinding
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

// ==================== Page List Adapter ====================

class PageListAdapter : BindingListAdapter<RecycledFile>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.yki, parent, false)
        return PageViewHolder(itemView)
    }

    inner class PageViewHolder(itemView: View) : BindingViewHolder<RecycledFile, ImageCardBinding>(itemView) {
        override fun bind(item: RecycledFile) {
            // Glide first shows a thumbnail at a third of full size, then the full image,
            // center-cropped.
            Glide.with(binding.leftImage)
                .load(item.originalPath)
                .thumbnail(0.33f)
                .centerCrop()
                .into(binding.leftImage)

            // The comparison string is decoded on every bind.
            if (item.mimeType == StringDecoder.decryptString(byteArrayOf(), 73)) {
                binding.rightImage.visibility = View.VISIBLE
                val rightImage: ImageView = binding.rightImage
                // The clicked item is read from the adapter at click time by layoutPosition, not
                // taken from the item passed to bind.
                rightImage.setOnClickListener { view ->
                    itemClickListener?.onItemClick(view, layoutPosition, adapter.items[layoutPosition] as RecycledFile)
                }
            } else {
                // Held views are reused, so without this a card could keep a right image shown
                // from an earlier item.
                binding.rightImage.visibility = View.GONE
            }
        }
    }
}
