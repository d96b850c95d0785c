/*
 * Turns BindingDialogFragment's window hooks into getters that subclasses can override. Content
 * comes from createBinding, which every subclass must supply, and the window takes gravity, width,
 * height and background from the four getters. By default the dialog is centered, sized to its
 * content and shown over a transparent background.
 */
package app.common.base.core.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** A dialog placed by [getGravity], sized [getWidth] x [getHeight], over [getBackgroundDrawable]. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun getGravity(): Int = Gravity.CENTER
    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * A new drawable is made on every call, so no background is shared between dialogs.
     */
    open fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowGravity() = getGravity()
    override fun windowWidth() = getWidth()
    override fun windowHeight() = getHeight()
    override fun windowBackground(): Drawable? = getBackgroundDrawable()
}
