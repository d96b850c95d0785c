/*
 * A text view forwards its base size to an AutoTextSizer built from the same context, attributes
 * and style. It calls the sizer's attach after the superclass attach and its detach after the
 * superclass detach. Both calls are skipped in edit mode.
 */
package com.pelladex.wvq

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.codec2.decryptString
import app.reflect.util.DebugLog
import app.ui.textsize.AutoTextSizer
import com.tk.pws.StringDecoder

/**
 * TextView that hands its base text size to an auto-text-sizer, which is only
 * active while the view is attached to a window.
 */
class AutoSizeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * The sizer is created in the initializer with this view, so it exists before any attach or
     * size call reaches it.
     */
    private val autoSizer:AutoTextSizer= AutoTextSizer(this, context, attrs, defStyleAttr)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DebugLog.logError(
            decryptString(
                byteArrayOf(), 240
            ),
            decryptString(
                byteArrayOf(), 149
            )
        )
        // In edit mode, such as in the layout editor, the sizer is never attached.
        if (!isInEditMode) {
            autoSizer.attach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        DebugLog.logError(
            StringDecoder.decode(
                byteArrayOf(), 239
            ),
            StringDecoder.decode(byteArrayOf(), 164)
        )
        // This uses the same guard as attach, so detach only runs where attach could have run.
        if (!isInEditMode) {
            autoSizer.detach()
        }
    }

    /**
     * The two overloads reach different sizer methods: this one passes a size in sp, and the other
     * passes a unit code along with the size.
     */
    fun setBaseTextSize(sp: Float) {
        autoSizer.setTextSizeSp(sp)
    }

    fun setBaseTextSize(unit: Int, size: Float) {
        autoSizer.applyTextSize(unit, size)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(), 19
        )
    }

}
