/*
 * List adapter that shows each AbstractRecyclerFragment item's imageResource in an image layout.
 */
package app.databinding6

import app.adapter.base.module.list.BaseItemAdapter
import app.ui.binding5.ImageBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R

class ThumbnailAdapter : BaseItemAdapter<AbstractRecyclerFragment, BaseDataBindingHolder<ImageBinding>>(R.layout.pcs) {

    override fun convert(holder: BaseDataBindingHolder<ImageBinding>, item: AbstractRecyclerFragment) {
        // If dataBinding is null, the row is left unbound.
        holder.dataBinding?.apply {
            imageView.setImageResource(item.imageResource)
        }
    }
}
