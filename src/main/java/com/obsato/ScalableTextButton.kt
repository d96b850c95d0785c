/*
 * A button that hands text sizing to an AutoTextSizer. It attaches the sizer while the button is
 * on a window and detaches it afterwards, skipping both in the layout editor preview. The two
 * setBaseTextSize overloads pass either an sp size or a unit-and-size pair to that sizer.
 */
package com.obsato

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import app.ui.textsize.AutoTextSizer

class ScalableTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatButton(context, attrs, defStyleAttr) {
    /**
     * The sizer gets the button's own attributes and style, so XML settings reach it.
     */
    private val textSizer = AutoTextSizer(
        this,
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            textSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) {
            textSizer.detach()
        }
    }

    public fun setBaseTextSize(sizeSp: Float) {
        textSizer.setTextSizeSp(sizeSp)
    }

    public fun setBaseTextSize(unit: Int, size: Float) {
        textSizer.applyTextSize(unit, size)
    }
}
