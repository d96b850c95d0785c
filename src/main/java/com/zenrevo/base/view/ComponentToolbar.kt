/*
 * A FrameLayout title bar that builds its two children in code: a square back icon pinned to the
 * start and a one-line title centred across the full width. The public methods only forward to
 * those two children, and several are second names for the same call.
 */
package com.zenrevo.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** The pages' title bar: a back button at the start and a centred title. */
class ComponentToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * 48 dp converted to pixels and truncated. At density 2.75 this gives 132.
     */
    private val size = (48 * resources.displayMetrics.density).toInt()
    /**
     * Added before titleView, so where the two overlap the title is drawn on top.
     */
    val backView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER
        addView(it, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
    }
    /**
     * Centred in the whole bar rather than in the space beside the icon, so a long title can
     * extend under the icon.
     */
    val titleView = TextView(context).also {
        it.gravity = Gravity.CENTER
        it.maxLines = 1
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        // Keeps the bar at least as tall as the back icon.
        minimumHeight = size
    }

    fun setTitleText(text: CharSequence?) { titleView.text = text }
    fun toolbarText(text: CharSequence?) = setTitleText(text)
    fun setTitleTextSize(sp: Float) = titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
    fun setTitleSize(sp: Float) = setTitleTextSize(sp)
    fun setTitleTypeface(typeface: Typeface?) { titleView.typeface = typeface }
    fun setBackIcon(@DrawableRes res: Int) = backView.setImageResource(res)
    /**
     * Tints the icon with the colour filter's default mode, SRC_ATOP.
     */
    fun setBackIconColor(@ColorInt color: Int) = backView.setColorFilter(color)
    /**
     * Uses GONE rather than INVISIBLE. The title stays centred either way, because its position
     * ignores the icon.
     */
    fun setBackVisible(visible: Boolean) { backView.visibility = if (visible) View.VISIBLE else View.GONE }
    fun setOnBackClickListener(listener: View.OnClickListener?) = backView.setOnClickListener(listener)
    fun setOnBackClick(listener: View.OnClickListener?) = setOnBackClickListener(listener)
}
