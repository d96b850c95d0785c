/*
 * List adapter that uses Glide to load each MediaItem's uri into a shaped image view.
 */
package app.photo.adapter

import app.adapter.base.module.list.BaseItemAdapter
import app.binding.generated2.MediaItem
import app.databinding.layout2.ShapeImageBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class PhotoAdapter : BaseItemAdapter<MediaItem, BaseDataBindingHolder<ShapeImageBinding>>(R.layout.bep) {

    override fun convert(holder: BaseDataBindingHolder<ShapeImageBinding>, item: MediaItem) {
        holder.dataBinding?.apply {

            // Glide cancels any earlier request into the same view, so a recycled row does not
            // show the previous item's image.
            Glide.with(context)
                .load(item.uri)
                .into(imageView)
        }
    }
}
