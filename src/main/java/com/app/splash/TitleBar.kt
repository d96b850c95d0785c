/*
 * Inflates the title_bar layout into itself and offers setters that change the bound views' title
 * text, colors, icons, visibility, margin and text size. Clicks on the left and right icons go
 * through listeners registered once in init to two replaceable lambdas. These default to no-ops
 * until setClickActions or setLeftAction swaps them, so actions can be set at any point after
 * construction.
 */
package com.app.splash

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.haptics.feedback.DimensionConverter
import app.ui.base.databinding.TitleBarBinding
import com.ginkgo.android.R

/**
 * Custom top app bar row with a left icon, title and right icon.
 */

class TitleBar @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  /**
   * Inflated with attachToRoot true, so the layout's views become children of this LinearLayout
   * and are reached only through the binding.
   */
  private val binding: TitleBarBinding =
    DataBindingUtil.inflate(
      LayoutInflater.from(context), R.layout.title_bar, this@TitleBar, true
    )

  /**
   * Defaults to a no-op, so a tap before any action is assigned does nothing.
   */
  private var leftClickAction: () -> Unit = {}
  private var rightClickAction: () -> Unit = {}

  init {
    // The listeners read the action fields at click time, so replacing an action later takes
    // effect without registering a new listener.
    binding.leftIcon.setOnClickListener { onLeftClicked(it) }
    binding.rightIcon.setOnClickListener { onRightClicked(it) }
  }

  /**
   * Both parameters default to no-ops, so passing only a left action also resets any right action
   * set earlier.
   */
  fun setClickActions(
    leftClickAction: () -> Unit = {},
    rightClickAction: () -> Unit = {}
  ) {
    this.leftClickAction = leftClickAction
    this.rightClickAction = rightClickAction
  }

  /**
   * When isColorInt is true, colorRes is used directly as a packed ARGB color instead of being
   * resolved as a color resource id.
   */
  fun setBackColorRes(@ColorRes colorRes: Int = R.color.title_bar_default, isColorInt: Boolean=false) {
    val col=if(!isColorInt)
                ContextCompat.getColor(context, colorRes)
    else colorRes           // is Color Int
    binding.backgroundView.setBackgroundColor(col )
  }
  fun showRightIcon( ) {
    binding.rightIcon.visibility = VISIBLE
  }
  fun showLeftIcon() {
    binding.leftIcon.visibility = VISIBLE
  }

  fun setLeftAction(action: () -> Unit) {
    leftClickAction = action
  }

  fun setTitleColorRes(@ColorRes colorRes: Int) {
    binding.titleText.setTextColor(ContextCompat.getColor(context, colorRes))
  }

  fun setTitleBarColorRes(@ColorRes colorRes: Int) {
    binding.backgroundView.setBackgroundColor(ContextCompat.getColor(context, colorRes))
  }

  fun hideLeftIcon(hide:Boolean) {
    binding.leftIcon.visibility = GONE
  }

  fun setTitleWithColor(title: String, @ColorRes colorId: Int = R.color.title_bar_default) {
    binding.titleText.text = title
    binding.titleText.setTextColor(ContextCompat.getColor(binding.titleText.context, colorId))
  }

  /**
   * Applies the resolved color as a tint on the left icon's image.
   */
  fun setBackColor(@ColorRes colorRes: Int = R.color.back_icon_tint) {
    binding.leftIcon.imageTintList = ColorStateList.valueOf(
      ContextCompat.getColor(context, colorRes)
    )
  }

  fun setRightIcon(@DrawableRes iconRes: Int) {
    binding.rightIcon.setImageResource(iconRes)
  }

  /**
   * Sets the title's start margin; the dp value is converted with DimensionConverter.
   */
  fun setTitleLeftMargin(marginDp: Int) {
    // The cast requires the title view's parent in the layout to be a ConstraintLayout, otherwise
    // it throws ClassCastException.
    val params = binding.titleText.layoutParams as ConstraintLayout.LayoutParams
    params.marginStart = DimensionConverter.dpToPx(context, marginDp.toFloat())
    // Assigning layoutParams again makes the view request a new layout, so the changed margin is
    // applied.
    binding.titleText.layoutParams = params
  }

  fun setTitleSize(sizeDp: Float) {
    // The size is in dp rather than sp, so the title does not follow the system font scale.
    binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
    sizeDp)
  }
  fun onInit() {}
  /**
   * Invokes whichever action is current at the time of the click.
   */
  private fun onLeftClicked(view: View) {
    leftClickAction.invoke()
  }

  private fun onRightClicked(view: View) {
    rightClickAction.invoke()
  }

}
