/*
 * Turns the many shape attributes of a data-binding layout into a view background.
 * setGodBackground takes seven groups of attributes, one per view state. For each group it either
 * uses a ready drawable or asks createDrawable to build a GradientDrawable from radii, fill,
 * gradient and stroke values given in dp. A NestingCounter shared across those calls counts how
 * many states ended up with a drawable. That count, together with whether the normal state has
 * one, decides whether the view gets a plain drawable, a StateListDrawable, or no change at all.
 */
package app.ui.drawable2

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter
import app.common.util.DensityUtils

/**
 * Builds one GradientDrawable from a single state's attributes, or returns null when every
 * attribute is zero, which is how unset binding attributes arrive. Sizes are in dp and pass
 * through dpToPxFloat or dpToPxInt, and a nonzero solid color wins over the gradient colors. Each
 * non-null return increments the shared nestingCounter exactly once, so callers can read the
 * counter afterwards to learn how many states were built.
 */
fun createDrawable(
    target: View,
    nestingCounter: NestingCounter,
    radius: Float,
    radiusLT: Float,
    radiusLB: Float,
    radiusRB: Float,
    radiusRT: Float,
    @ColorInt solidColor: Int,
    strokeColor: Int,
    strokeWidth: Float,
    strokeDash: Float,
    strokeDashWidth: Float,
    gradientAngle: Int,
    gradientType: Int,
    @ColorInt gradientStartColor: Int,
    @ColorInt gradientCenterColor: Int,
    @ColorInt gradientEndColor: Int,
    gradientCenterX: Float,
    gradientCenterY: Float,
    gradientRadius: Float
): Drawable? {
    // Zero in every field means the state was not configured, so no drawable is made and the
    // counter is left alone. A single nonzero value, for example a stroke width of 1 with
    // everything else zero, is enough to produce a drawable.
    if (isZeroFloat(radius)
        && isZeroFloat(radiusLT)
        && isZeroFloat(radiusLB)
        && isZeroFloat(radiusRB)
        && isZeroFloat(radiusRT)
        && isZeroInt(solidColor)
        && isZeroInt(strokeColor)
        && isZeroFloat(strokeWidth)
        && isZeroFloat(strokeDash)
        && isZeroFloat(strokeDashWidth)
        && isZeroInt(gradientAngle)
        && isZeroInt(gradientType)
        && isZeroInt(gradientStartColor)
        && isZeroInt(gradientCenterColor)
        && isZeroInt(gradientEndColor)
        && isZeroFloat(gradientCenterX)
        && isZeroFloat(gradientCenterY)
        && isZeroFloat(gradientRadius)
    ) {
        return null
    }
    val drawable = GradientDrawable().apply {
        // GradientDrawable reads eight values as x and y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so each corner value is repeated twice in that order. A
        // nonzero radius overrides all four per-corner values. Example: radius 0 and radiusLT 8
        // round the top-left corner by dpToPx(8) pixels on both axes and leave the other three
        // corners square.
        cornerRadii =
            if (radius == 0F)
                floatArrayOf(
                    dpToPxFloat(target, radiusLT),
                    dpToPxFloat(target, radiusLT),
                    dpToPxFloat(target, radiusRT),
                    dpToPxFloat(target, radiusRT),
                    dpToPxFloat(target, radiusRB),
                    dpToPxFloat(target, radiusRB),
                    dpToPxFloat(target, radiusLB),
                    dpToPxFloat(target, radiusLB)
                )
            else floatArrayOf(
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius),
                dpToPxFloat(target, radius)
            )

        // Fill is chosen by priority. A nonzero solidColor is used alone and every gradient field
        // is ignored. Only when it is zero and at least one of the three gradient colors is
        // nonzero is a gradient set up. If all of them are zero the shape has no fill, and only
        // the stroke may show.
        if (solidColor != 0) {
            setColor(solidColor)
        } else if (gradientStartColor != 0 || gradientCenterColor != 0 || gradientEndColor != 0) {
            // All three colors go in as stops even when one of them is zero, so a zero center
            // color becomes a fully transparent middle stop rather than being skipped.
            colors =
                intArrayOf(
                    gradientStartColor,
                    gradientCenterColor,
                    gradientEndColor
                )
            this.gradientType = gradientType
            orientation = gradientAngle.toOrientation()
            // Center and radius apply only to radial gradients. A center coordinate of 0 is read
            // as unset and replaced by 0.5, the middle, so passing 0 always yields the middle. The
            // radius is converted from dp like the other sizes.
            if (gradientType == GradientDrawable.RADIAL_GRADIENT) {
                setGradientCenter(
                    if (gradientCenterX == 0F) 0.5F else gradientCenterX,
                    if (gradientCenterY == 0F) 0.5F else gradientCenterY
                )
                setGradientRadius(dpToPxFloat(target, gradientRadius))
            }
        }
    }
    // Reached only after the all-zero check, so the counter counts built drawables;
    // setGodBackground relies on this when choosing between a single background and a state list.
    nestingCounter.increment()
    // The stroke is applied to every built drawable, even when strokeWidth is 0. The width is
    // turned into whole pixels by dpToPxInt. The third argument is the dash length and the fourth
    // the gap, so strokeDash sets the dash and strokeDashWidth the gap between dashes. With a dash
    // length of 0 the stroke is solid.
    drawable.setStroke(
        dpToPxInt(target, strokeWidth),
        strokeColor,
        dpToPxFloat(target, strokeDash),
        dpToPxFloat(target, strokeDashWidth)
    )

    return drawable
}

/**
 * Converts through DensityUtils.dpToPx and widens its whole-number result to Float, so both float
 * sizes and int sizes come out in whole pixels.
 */
fun dpToPxFloat(target: View, dp: Float) = DensityUtils.dpToPx(dp).toFloat()

fun dpToPxInt(target: View, dp: Float) = DensityUtils.dpToPx(dp)

/**
 * Maps an angle index to a gradient direction. Each step of one moves the start side clockwise by
 * 45 degrees: from top (0) through top-right, right, bottom-right, bottom, bottom-left and left to
 * top-left (7). Any other value, negatives included, falls back to TOP_BOTTOM, the same as 0.
 * Example: 6 gives LEFT_RIGHT, a gradient running from left to right.
 */
fun Int.toOrientation() = when (this) {
    0 -> {
        GradientDrawable.Orientation.TOP_BOTTOM
    }
    1 -> {
        GradientDrawable.Orientation.TR_BL
    }
    2 -> {
        GradientDrawable.Orientation.RIGHT_LEFT
    }
    3 -> {
        GradientDrawable.Orientation.BR_TL
    }
    4 -> {
        GradientDrawable.Orientation.BOTTOM_TOP
    }
    5 -> {
        GradientDrawable.Orientation.BL_TR
    }
    6 -> {
        GradientDrawable.Orientation.LEFT_RIGHT
    }
    7 -> {
        GradientDrawable.Orientation.TL_BR
    }
    else -> GradientDrawable.Orientation.TOP_BOTTOM
}

/**
 * Uses exact equality, so a tiny nonzero value such as 0.001 counts as set.
 */
fun isZeroFloat(
    p: Float
) = p == 0F

fun isZeroInt(
    p: Int
) = p == 0

/**
 * Data-binding adapter that sets the view background from per-state attributes. Because requireAll
 * is false, the adapter runs when any subset of these attributes is present. Each missing
 * attribute arrives as 0, 0F or null, which createDrawable treats as unset. The last seven
 * attributes each take a ready drawable for one state; when one is given, it replaces every shape
 * attribute of that state.
 */
@BindingAdapter(
    value = [
        "god_normal_radius",
        "god_normal_radiusLT",
        "god_normal_radiusLB",
        "god_normal_radiusRB",
        "god_normal_radiusRT",
        "god_normal_solidColor",
        "god_normal_strokeColor",
        "god_normal_strokeWidth",
        "god_normal_strokeDash",
        "god_normal_strokeDashWidth",
        "god_normal_gradient_angle",
        "god_normal_gradient_type",
        "god_normal_gradient_startColor",
        "god_normal_gradient_centerColor",
        "god_normal_gradient_endColor",
        "god_normal_gradient_centerX",
        "god_normal_gradient_centerY",
        "god_normal_gradient_radius",

        "god_checked_radius",
        "god_checked_radiusLT",
        "god_checked_radiusLB",
        "god_checked_radiusRB",
        "god_checked_radiusRT",
        "god_checked_solidColor",
        "god_checked_strokeColor",
        "god_checked_strokeWidth",
        "god_checked_strokeDash",
        "god_checked_strokeDashWidth",
        "god_checked_gradient_angle",
        "god_checked_gradient_type",
        "god_checked_gradient_startColor",
        "god_checked_gradient_centerColor",
        "god_checked_gradient_endColor",
        "god_checked_gradient_centerX",
        "god_checked_gradient_centerY",
        "god_checked_gradient_radius",

        "god_checkable_radius",
        "god_checkable_radiusLT",
        "god_checkable_radiusLB",
        "god_checkable_radiusRB",
        "god_checkable_radiusRT",
        "god_checkable_solidColor",
        "god_checkable_strokeColor",
        "god_checkable_strokeWidth",
        "god_checkable_strokeDash",
        "god_checkable_strokeDashWidth",
        "god_checkable_gradient_angle",
        "god_checkable_gradient_type",
        "god_checkable_gradient_startColor",
        "god_checkable_gradient_centerColor",
        "god_checkable_gradient_endColor",
        "god_checkable_gradient_centerX",
        "god_checkable_gradient_centerY",
        "god_checkable_gradient_radius",

        "god_focused_radius",
        "god_focused_radiusLT",
        "god_focused_radiusLB",
        "god_focused_radiusRB",
        "god_focused_radiusRT",
        "god_focused_solidColor",
        "god_focused_strokeColor",
        "god_focused_strokeWidth",
        "god_focused_strokeDash",
        "god_focused_strokeDashWidth",
        "god_focused_gradient_angle",
        "god_focused_gradient_type",
        "god_focused_gradient_startColor",
        "god_focused_gradient_centerColor",
        "god_focused_gradient_endColor",
        "god_focused_gradient_centerX",
        "god_focused_gradient_centerY",
        "god_focused_gradient_radius",

        "god_pressed_radius",
        "god_pressed_radiusLT",
        "god_pressed_radiusLB",
        "god_pressed_radiusRB",
        "god_pressed_radiusRT",
        "god_pressed_solidColor",
        "god_pressed_strokeColor",
        "god_pressed_strokeWidth",
        "god_pressed_strokeDash",
        "god_pressed_strokeDashWidth",
        "god_pressed_gradient_angle",
        "god_pressed_gradient_type",
        "god_pressed_gradient_startColor",
        "god_pressed_gradient_centerColor",
        "god_pressed_gradient_endColor",
        "god_pressed_gradient_centerX",
        "god_pressed_gradient_centerY",
        "god_pressed_gradient_radius",

        "god_selected_radius",
        "god_selected_radiusLT",
        "god_selected_radiusLB",
        "god_selected_radiusRB",
        "god_selected_radiusRT",
        "god_selected_solidColor",
        "god_selected_strokeColor",
        "god_selected_strokeWidth",
        "god_selected_strokeDash",
        "god_selected_strokeDashWidth",
        "god_selected_gradient_angle",
        "god_selected_gradient_type",
        "god_selected_gradient_startColor",
        "god_selected_gradient_centerColor",
        "god_selected_gradient_endColor",
        "god_selected_gradient_centerX",
        "god_selected_gradient_centerY",
        "god_selected_gradient_radius",

        "god_enabled_radius",
        "god_enabled_radiusLT",
        "god_enabled_radiusLB",
        "god_enabled_radiusRB",
        "god_enabled_radiusRT",
        "god_enabled_solidColor",
        "god_enabled_strokeColor",
        "god_enabled_strokeWidth",
        "god_enabled_strokeDash",
        "god_enabled_strokeDashWidth",
        "god_enabled_gradient_angle",
        "god_enabled_gradient_type",
        "god_enabled_gradient_startColor",
        "god_enabled_gradient_centerColor",
        "god_enabled_gradient_endColor",
        "god_enabled_gradient_centerX",
        "god_enabled_gradient_centerY",
        "god_enabled_gradient_radius",

        "god_normal_drawable",
        "god_checked_drawable",
        "god_checkable_drawable",
        "god_focused_drawable",
        "god_pressed_drawable",
        "god_selected_drawable",
        "god_enabled_drawable",
    ],
    requireAll = false
)
fun View.setGodBackground(
    normal_radius: Float,
    normal_radiusLT: Float,
    normal_radiusLB: Float,
    normal_radiusRB: Float,
    normal_radiusRT: Float,
    @ColorInt normal_solidColor: Int,
    @ColorInt normal_strokeColor: Int,
    normal_strokeWidth: Float,
    normal_strokeDash: Float,
    normal_strokeDashWidth: Float,
    normal_gradient_angle: Int,
    normal_gradient_type: Int,
    @ColorInt normal_gradient_startColor: Int,
    @ColorInt normal_gradient_centerColor: Int,
    @ColorInt normal_gradient_endColor: Int,
    normal_gradient_centerX: Float,
    normal_gradient_centerY: Float,
    normal_gradient_radius: Float,

    checked_radius: Float,
    checked_radiusLT: Float,
    checked_radiusLB: Float,
    checked_radiusRB: Float,
    checked_radiusRT: Float,
    @ColorInt checked_solidColor: Int,
    @ColorInt checked_strokeColor: Int,
    checked_strokeWidth: Float,
    checked_strokeDash: Float,
    checked_strokeDashWidth: Float,
    checked_gradient_angle: Int,
    checked_gradient_type: Int,
    @ColorInt checked_gradient_startColor: Int,
    @ColorInt checked_gradient_centerColor: Int,
    @ColorInt checked_gradient_endColor: Int,
    checked_gradient_centerX: Float,
    checked_gradient_centerY: Float,
    checked_gradient_radius: Float,

    checkable_radius: Float,
    checkable_radiusLT: Float,
    checkable_radiusLB: Float,
    checkable_radiusRB: Float,
    checkable_radiusRT: Float,
    @ColorInt checkable_solidColor: Int,
    @ColorInt checkable_strokeColor: Int,
    checkable_strokeWidth: Float,
    checkable_strokeDash: Float,
    checkable_strokeDashWidth: Float,
    checkable_gradient_angle: Int,
    checkable_gradient_type: Int,
    @ColorInt checkable_gradient_startColor: Int,
    @ColorInt checkable_gradient_centerColor: Int,
    @ColorInt checkable_gradient_endColor: Int,
    checkable_gradient_centerX: Float,
    checkable_gradient_centerY: Float,
    checkable_gradient_radius: Float,

    focused_radius: Float,
    focused_radiusLT: Float,
    focused_radiusLB: Float,
    focused_radiusRB: Float,
    focused_radiusRT: Float,
    @ColorInt focused_solidColor: Int,
    @ColorInt focused_strokeColor: Int,
    focused_strokeWidth: Float,
    focused_strokeDash: Float,
    focused_strokeDashWidth: Float,
    focused_gradient_angle: Int,
    focused_gradient_type: Int,
    @ColorInt focused_gradient_startColor: Int,
    @ColorInt focused_gradient_centerColor: Int,
    @ColorInt focused_gradient_endColor: Int,
    focused_gradient_centerX: Float,
    focused_gradient_centerY: Float,
    focused_gradient_radius: Float,

    pressed_radius: Float,
    pressed_radiusLT: Float,
    pressed_radiusLB: Float,
    pressed_radiusRB: Float,
    pressed_radiusRT: Float,
    @ColorInt pressed_solidColor: Int,
    @ColorInt pressed_strokeColor: Int,
    pressed_strokeWidth: Float,
    pressed_strokeDash: Float,
    pressed_strokeDashWidth: Float,
    pressed_gradient_angle: Int,
    pressed_gradient_type: Int,
    @ColorInt pressed_gradient_startColor: Int,
    @ColorInt pressed_gradient_centerColor: Int,
    @ColorInt pressed_gradient_endColor: Int,
    pressed_gradient_centerX: Float,
    pressed_gradient_centerY: Float,
    pressed_gradient_radius: Float,

    selected_radius: Float,
    selected_radiusLT: Float,
    selected_radiusLB: Float,
    selected_radiusRB: Float,
    selected_radiusRT: Float,
    @ColorInt selected_solidColor: Int,
    @ColorInt selected_strokeColor: Int,
    selected_strokeWidth: Float,
    selected_strokeDash: Float,
    selected_strokeDashWidth: Float,
    selected_gradient_angle: Int,
    selected_gradient_type: Int,
    @ColorInt selected_gradient_startColor: Int,
    @ColorInt selected_gradient_centerColor: Int,
    @ColorInt selected_gradient_endColor: Int,
    selected_gradient_centerX: Float,
    selected_gradient_centerY: Float,
    selected_gradient_radius: Float,

    enabled_radius: Float,
    enabled_radiusLT: Float,
    enabled_radiusLB: Float,
    enabled_radiusRB: Float,
    enabled_radiusRT: Float,
    @ColorInt enabled_solidColor: Int,
    @ColorInt enabled_strokeColor: Int,
    enabled_strokeWidth: Float,
    enabled_strokeDash: Float,
    enabled_strokeDashWidth: Float,
    enabled_gradient_angle: Int,
    enabled_gradient_type: Int,
    @ColorInt enabled_gradient_startColor: Int,
    @ColorInt enabled_gradient_centerColor: Int,
    @ColorInt enabled_gradient_endColor: Int,
    enabled_gradient_centerX: Float,
    enabled_gradient_centerY: Float,
    enabled_gradient_radius: Float,

    normal_drawable: Drawable?,
    checked_drawable: Drawable?,
    checkable_drawable: Drawable?,
    focused_drawable: Drawable?,
    pressed_drawable: Drawable?,
    selected_drawable: Drawable?,
    enabled_drawable: Drawable?,
) {
    // One counter per call, shared by all seven branches. It ends up holding the number of states
    // that have a drawable, from 0 to 7.
    val nestingCounter = NestingCounter()

    // Every state follows the same rule. A given drawable is used as is and counted here.
    // Otherwise createDrawable builds one and counts it itself, or returns null and counts
    // nothing.
    val normalDrawable: Drawable? =
        if (normal_drawable == null) createDrawable(
            this,
            nestingCounter,
            normal_radius,
            normal_radiusLT,
            normal_radiusLB,
            normal_radiusRB,
            normal_radiusRT,
            normal_solidColor,
            normal_strokeColor,
            normal_strokeWidth,
            normal_strokeDash,
            normal_strokeDashWidth,
            normal_gradient_angle,
            normal_gradient_type,
            normal_gradient_startColor,
            normal_gradient_centerColor,
            normal_gradient_endColor,
            normal_gradient_centerX,
            normal_gradient_centerY,
            normal_gradient_radius
        )
        else normal_drawable.also { nestingCounter.increment() }

    val checkedDrawable: Drawable? =
        if (checked_drawable == null) createDrawable(
            this,
            nestingCounter,
            checked_radius,
            checked_radiusLT,
            checked_radiusLB,
            checked_radiusRB,
            checked_radiusRT,
            checked_solidColor,
            checked_strokeColor,
            checked_strokeWidth,
            checked_strokeDash,
            checked_strokeDashWidth,
            checked_gradient_angle,
            checked_gradient_type,
            checked_gradient_startColor,
            checked_gradient_centerColor,
            checked_gradient_endColor,
            checked_gradient_centerX,
            checked_gradient_centerY,
            checked_gradient_radius
        )
        else checked_drawable.also { nestingCounter.increment() }

    val checkableDrawable: Drawable? =
        if (checkable_drawable == null) createDrawable(
            this,
            nestingCounter,
            checkable_radius,
            checkable_radiusLT,
            checkable_radiusLB,
            checkable_radiusRB,
            checkable_radiusRT,
            checkable_solidColor,
            checkable_strokeColor,
            checkable_strokeWidth,
            checkable_strokeDash,
            checkable_strokeDashWidth,
            checkable_gradient_angle,
            checkable_gradient_type,
            checkable_gradient_startColor,
            checkable_gradient_centerColor,
            checkable_gradient_endColor,
            checkable_gradient_centerX,
            checkable_gradient_centerY,
            checkable_gradient_radius
        )
        else checkable_drawable.also { nestingCounter.increment() }

    val focusedDrawable: Drawable? =
        if (focused_drawable == null) createDrawable(
            this,
            nestingCounter,
            focused_radius,
            focused_radiusLT,
            focused_radiusLB,
            focused_radiusRB,
            focused_radiusRT,
            focused_solidColor,
            focused_strokeColor,
            focused_strokeWidth,
            focused_strokeDash,
            focused_strokeDashWidth,
            focused_gradient_angle,
            focused_gradient_type,
            focused_gradient_startColor,
            focused_gradient_centerColor,
            focused_gradient_endColor,
            focused_gradient_centerX,
            focused_gradient_centerY,
            focused_gradient_radius
        )
        else focused_drawable.also { nestingCounter.increment() }

    val pressedDrawable: Drawable? =
        if (pressed_drawable == null) createDrawable(
            this,
            nestingCounter,
            pressed_radius,
            pressed_radiusLT,
            pressed_radiusLB,
            pressed_radiusRB,
            pressed_radiusRT,
            pressed_solidColor,
            pressed_strokeColor,
            pressed_strokeWidth,
            pressed_strokeDash,
            pressed_strokeDashWidth,
            pressed_gradient_angle,
            pressed_gradient_type,
            pressed_gradient_startColor,
            pressed_gradient_centerColor,
            pressed_gradient_endColor,
            pressed_gradient_centerX,
            pressed_gradient_centerY,
            pressed_gradient_radius
        )
        else pressed_drawable.also { nestingCounter.increment() }

    val selectedDrawable: Drawable? =
        if (selected_drawable == null) createDrawable(
            this,
            nestingCounter,
            selected_radius,
            selected_radiusLT,
            selected_radiusLB,
            selected_radiusRB,
            selected_radiusRT,
            selected_solidColor,
            selected_strokeColor,
            selected_strokeWidth,
            selected_strokeDash,
            selected_strokeDashWidth,
            selected_gradient_angle,
            selected_gradient_type,
            selected_gradient_startColor,
            selected_gradient_centerColor,
            selected_gradient_endColor,
            selected_gradient_centerX,
            selected_gradient_centerY,
            selected_gradient_radius
        )
        else selected_drawable.also { nestingCounter.increment() }


    val enabledDrawable: Drawable? =
        if (enabled_drawable == null) createDrawable(
            this,
            nestingCounter,
            enabled_radius,
            enabled_radiusLT,
            enabled_radiusLB,
            enabled_radiusRB,
            enabled_radiusRT,
            enabled_solidColor,
            enabled_strokeColor,
            enabled_strokeWidth,
            enabled_strokeDash,
            enabled_strokeDashWidth,
            enabled_gradient_angle,
            enabled_gradient_type,
            enabled_gradient_startColor,
            enabled_gradient_centerColor,
            enabled_gradient_endColor,
            enabled_gradient_centerX,
            enabled_gradient_centerY,
            enabled_gradient_radius
        )
        else enabled_drawable.also { nestingCounter.increment() }

    // No state produced anything, so the existing background is left unchanged rather than
    // cleared.
    if (nestingCounter.isZero()) {
        return
    } else if (nestingCounter.count == 1 && normalDrawable != null) {
        background = normalDrawable
    } else {
        // StateListDrawable uses the first entry whose state set matches the view's current
        // states, so the order of the addState calls is the priority: checked, checkable, focused,
        // pressed, selected, enabled, then the fallback. A view that is both checked and pressed
        // shows the checked drawable. When an enabled drawable is given, it covers an enabled view
        // in every state not listed before it.
        StateListDrawable().also { stateListDrawable ->
            checkedDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_checked), it)
            }

            checkableDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_checkable), it)
            }

            focusedDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), it)
            }

            pressedDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it)
            }

            selectedDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), it)
            }

            enabledDrawable?.let {
                stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), it)
            }

            // A state set of {0} matches any state, so it is added last as the fallback. Without a
            // normal drawable, the current background, read before it is replaced below, becomes
            // the fallback. If there is none, no fallback exists and unmatched states draw
            // nothing.
            normalDrawable?.let {
                stateListDrawable.addState(intArrayOf(0), it)
            } ?: kotlin.run {
                background?.let {
                    stateListDrawable.addState(intArrayOf(0), it)
                }
            }

            // Assigned only after the fallback step, because that step reads the previous
            // background.
            background = stateListDrawable
        }
    }

}
