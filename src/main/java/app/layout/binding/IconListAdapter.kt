/*
 * Binds each IconItem into layout u56 with an image, a title, a subtitle and a footer; only the
 * image goes through IconMapper, looked up by the item's name.
 */
package app.layout.binding

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.ginkgo.android.R
import app.ui.list.adapter.base.BaseBindingAdapter
import app.ui.databinding3.TextImageFooterBaseBinding

class IconListAdapter : BaseBindingAdapter<IconItem, BaseDataBindingHolder<TextImageFooterBaseBinding>>(R.layout.u56) {
    override fun convert(holder: BaseDataBindingHolder<TextImageFooterBaseBinding>, item: IconItem) {
        val binding = holder.dataBinding
        val name = item.name
        val iconRes = IconMapper.resolveIcon(name)

        binding?.apply {
            image.setImageResource(iconRes)
            // The title shows item.icon, not the name used for the lookup, so the name itself
            // never appears in this layout.
            titleText.setText(item.icon)
            subtitleText.setText(item.subtitle)
            footerText.setText(item.link)
        }
    }
}
