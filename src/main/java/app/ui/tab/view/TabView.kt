/*
 * Renders one tab as a FrameLayout that inflates an image-and-text binding and serves as a
 * TabHolder. The style is read only while setTabData runs, so setTabConfig must come first; a
 * later change shows only after the data is set again. setTabData sets the title and builds a
 * selector from the two icons. It may then tint the selector and restyle the text, and finally
 * shows the drawable.
 */
package app.ui.tab.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.codec2.decryptString
import app.databinding.mapper.imagetext.ImageTextBinding
import app.ui.drawable.FragmentUtils
import app.feature.tab.listener.TabHolder
import app.ui.tab.model.TabItem
import app.ui.tab.model.TabStyle
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class TabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), TabHolder {

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view during
     * construction.
     */
    private val binding: ImageTextBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.tjl, this, true
    )

    private var config: TabStyle? = null

    fun setTabConfig(config: TabStyle) {
        this.config = config
    }

    override fun getTabRootView(): View = this

    override fun setTabData(item: TabItem) {
        binding.textView.text = item.title

        val iconRes = item.normalIconRes
        val selectedRes = item.selectedIconRes
        // Without both icons the tab keeps no image; only the problem is logged
        if (iconRes == 0 || selectedRes == 0) {
            FragmentUtils.logError(this, StringDecoder.decode(byteArrayOf(), 162) + item.type + decryptString(byteArrayOf(), 182) + item.title)
            return
        }

        var drawable = FragmentUtils.createSelector(iconRes, selectedRes)

        val c = config
        // Styling runs only when a style is set and at least one of its colours is non-zero.
        // Otherwise the text size, typeface and icon colours stay as inflated.
        if (c != null && (c.normalColor != 0 || c.getSelectedColor() != 0)) {
            // The colour id is picked once from the item's selection state, so the same list tints
            // both states of the selector.
            val colorRes = if (item.isSelected()) c.getSelectedColor() else c.normalColor
            val colorStateList = ContextCompat.getColorStateList(context, colorRes)
            if (colorStateList != null) {
                drawable = FragmentUtils.createTintedSelector(drawable, colorStateList)
            }

            if (c.textSize > 0f) {
                binding.textView.textSize = c.textSize
            }
            // The text takes the colour only when normalColor is set, so a style with just a
            // selected colour tints the icon and leaves the text colour unchanged.
            if (c.normalColor != 0 && colorStateList != null) {
                binding.textView.setTextColor(colorStateList)
            }
            // Code 0 and any unknown code give the default face, 1 gives bold and 2 gives sans
            // serif.
            binding.textView.typeface = when (c.typeface) {
                0 -> Typeface.DEFAULT
                1 -> Typeface.DEFAULT_BOLD
                2 -> Typeface.SANS_SERIF
                else -> Typeface.DEFAULT
            }
        }

        binding.iconView.setImageDrawable(drawable)
    }

}
