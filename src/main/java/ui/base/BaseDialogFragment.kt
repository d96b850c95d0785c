/*
 * Maps the hooks of BindingDialogFragment onto simpler overridable methods. Content comes from
 * createBinding, and the window background from createBackgroundDrawable, which defaults to
 * createBackground and so to transparent. Width is taken from the screen, and the release and
 * close callbacks go to onReleaseResources and onDialogDismissed.
 */
package ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/**
 * Dialog whose width is 85% of the screen kept between [getMinWidth] and [getMaxWidth], on the background
 * the subclass draws.
 */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)
    open fun createBackgroundDrawable(): Drawable = createBackground()
    open fun getMinWidth(): Int = 0
    open fun getMaxWidth(): Int = Int.MAX_VALUE
    open fun onReleaseResources() {}
    open fun onDialogDismissed() {}

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowBackground() = createBackgroundDrawable()
    /**
     * Takes 85% of the screen width, then clamps it. Raising the upper bound to the minimum stops
     * coerceIn from throwing when max is below min. On a 1080 px screen with max 800, 918 becomes
     * 800.
     */
    override fun windowWidth() =
        (resources.displayMetrics.widthPixels * 0.85f).toInt().coerceIn(getMinWidth(), maxOf(getMinWidth(), getMaxWidth()))
    override fun onContentReleased() = onReleaseResources()
    override fun onDialogClosed() = onDialogDismissed()
}
