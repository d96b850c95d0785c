/*
 * Maps every window hook it overrides from BindingDialogFragment (content, width, height, gravity,
 * background and content release) onto an open method, so a subclass changes only what it needs;
 * left alone, the dialog wraps its content both ways, sits centred, shows a transparent background
 * and does nothing on release.
 */
package app.base.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** Dialog of a given size, place and background; the subclass builds its binding in one of the two hooks. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    /**
     * A subclass has to override this or createBinding: if neither is overridden, the call lands
     * in createBinding's default, which throws IllegalStateException as soon as the content is
     * inflated.
     */
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        throw IllegalStateException("no content view")
    open fun getGravity(): Int = Gravity.CENTER
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getBackgroundDrawable(): Drawable = ColorDrawable(Color.TRANSPARENT)
    open fun onDestroyHook() {}

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createContentView(inflater, container)
    override fun windowWidth() = getDialogWidth()
    override fun windowHeight() = getDialogHeight()
    override fun windowGravity() = getGravity()
    override fun windowBackground() = getBackgroundDrawable()
    override fun onContentReleased() = onDestroyHook()
}
