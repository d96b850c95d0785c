/*
 * Binds each icon-action pair to a row by setting only its drawable on the image view, while the
 * fragment's click listener runs the action.
 */
package app.bigfont.home.fragment

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R
import app.adapter.module.BaseItemAdapter
import app.binding.items.ImageItemBinding

class FontItemAdapter : BaseItemAdapter<Pair<Int, () -> Unit>, BaseDataBindingHolder<ImageItemBinding>>(R.layout.lat) {

    override fun convert(holder: BaseDataBindingHolder<ImageItemBinding>, item: Pair<Int, () -> Unit>) {
        holder.dataBinding?.imageView?.setImageResource(item.first)
    }
}
