/*
 * Binds each IconItem to one cell of layout a0d, showing its name as text and the drawable that
 * IconMapper resolves from that same name, so the label and the image always come from one string.
 */
package app.layout.binding

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R
import app.ui.list.adapter.base.BaseBindingAdapter
import app.ui.databinding3.ImageTextBaseBinding

class IconGridAdapter : BaseBindingAdapter<IconItem, BaseDataBindingHolder<ImageTextBaseBinding>>(R.layout.a0d) {
    override fun convert(holder: BaseDataBindingHolder<ImageTextBaseBinding>, item: IconItem) {
        val binding = holder.dataBinding
        val name = item.name
        val iconRes = IconMapper.resolveIcon(name)

        // If the holder has no data binding, nothing is set and the cell keeps whatever it showed
        // before.
        binding?.apply {
            text.setText(name)
            image.setImageResource(iconRes)
        }
    }
}
