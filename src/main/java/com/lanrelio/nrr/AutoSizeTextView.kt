package com.lanrelio.nrr

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.codec2.decryptString
import app.logging2.AppLogger
import com.ginkgo.android.R
import com.tk.pws.StringDecoder

class AutoSizeTextView : AppCompatTextView {
    private var paint: Paint? = null
    private var originalTextSize = 0f
    private var minTextSize = 0f

    constructor(context: Context?) : this(context!!, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.a_c)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs, defStyleAttr
    ) {
        paint = Paint()

        // Get custom attributes from XML
        val a = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.cf8), defStyleAttr, 0)
        minTextSize = a.getDimension(0, 10f)
        a.recycle()

        // Store the original text size
        originalTextSize = getTextSize()

        // Log initial configuration
        AppLogger.infoLegacy(
            StringDecoder.decode(byteArrayOf(), 190),
            StringDecoder.decode(byteArrayOf(), 51) + originalTextSize + StringDecoder.decode(byteArrayOf(), 211) + minTextSize
        )
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        fitTextToWidth(text.toString(), getWidth())
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            fitTextToWidth(getText().toString(), w)
        }
    }

    private fun fitTextToWidth(text: String?, viewWidth: Int) {
        if (viewWidth <= 0 || text == null || text.length == 0) return

        // Get available width (accounting for padding)
        val availableWidth = viewWidth - getPaddingLeft() - getPaddingRight()
        AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 112), StringDecoder.decode(byteArrayOf(), 56) + availableWidth)

        // Set up paint with the original text size
        paint?.set(getPaint())
        paint?.setTextSize(originalTextSize)

        // First check if the text fits at original size
        val textWidthAtOriginalSize = paint?.measureText(text)!!
        if (textWidthAtOriginalSize <= availableWidth) {
            // Text fits at original size, no need to adjust
            setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize)
            return
        }

        // Need to shrink text - use binary search
        var low: Float = minTextSize
        var high: Float = originalTextSize

        AppLogger.infoLegacy(
            decryptString(byteArrayOf(), 51),
            StringDecoder.decode(byteArrayOf(), 73) + high + decryptString(byteArrayOf(), 83) + low
        )

        // Binary search for optimal size
        while (high - low > 0.5f) {
            val mid: Float = (high + low) / 2

            // Measure with current test size
            paint?.setTextSize(mid)
            val textWidth = paint?.measureText(text)!!

            if (textWidth >= availableWidth) {
                high = mid
            } else {
                low = mid
            }
        }

        // Apply the found text size
        AppLogger.infoLegacy(StringDecoder.decode(byteArrayOf(), 148), StringDecoder.decode(byteArrayOf(), 41) + low)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low)
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
    }

    companion object {
        private val logTag: String = decryptString(byteArrayOf(), 62)
    }
}
