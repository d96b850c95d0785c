/*
 * List adapter that loads each MediaItem's uri into a photo view with zoom gestures turned off,
 * then applies the item's stored scale.
 */
package app.photo.adapter

import app.adapter.base.module.list.BaseItemAdapter
import app.binding.generated2.MediaItem
import app.databinding.layout2.PhotoBaseBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class ZoomPhotoAdapter : BaseItemAdapter<MediaItem, BaseDataBindingHolder<PhotoBaseBinding>>(R.layout.y9f) {

    override fun convert(holder: BaseDataBindingHolder<PhotoBaseBinding>, item: MediaItem) {
        // Rewritten on every bind, because recycled holders change position.
        holder.itemView.tag = holder.adapterPosition
        holder.dataBinding?.let { binding ->
            binding.photoView.setZoomable(false)
            Glide.with(context)
                .load(item.uri)
                .into(binding.photoView)
            // This runs right after the load starts, not after it finishes, because Glide loads
            // asynchronously.
            binding.photoView.scale = item.scale
        }
    }
}
