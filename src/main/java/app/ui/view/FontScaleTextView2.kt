/*
 * A text view that passes its font-scale sizing to a FontScaleWidgetManager built in the
 * constructor. It forwards attach and detach to the manager, except in the layout editor. Its text
 * turns bold while selected.
 */
package app.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.fontscale.FontScaleWidgetManager

class FontScaleTextView2 : AppCompatTextView {
    private val widgetManager: FontScaleWidgetManager

    constructor(context: Context) : this(context, attrs = null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defStyleAttr = 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // All constructors chain here, so the manager exists before any other method uses it.
        widgetManager = FontScaleWidgetManager(this, context, attrs, defStyleAttr)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview.
        if (!isInEditMode) widgetManager.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isInEditMode) widgetManager.onDetachedFromWindow()
    }

    fun setBaseTextSize(baseTextSize: Float) {
        widgetManager.setBaseTextSize(baseTextSize)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            // Keeps the current font family and only changes the style, so deselecting switches it
            // back to normal.
            setTypeface(typeface, Typeface.BOLD)
        } else {
            setTypeface(typeface, Typeface.NORMAL)
        }
    }

    /**
     * Unit overload; the size is read in the given TypedValue unit.
     */
    fun setBaseTextSize(unit: Int, size: Float) {
        widgetManager.setBaseTextSize(unit, size)
    }
}
