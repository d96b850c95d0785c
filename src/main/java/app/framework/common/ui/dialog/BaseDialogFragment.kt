/*
 * Maps BindingDialogFragment's hooks onto simpler overridable ones. The binding supplies the
 * content, and the getters supply the window's size and background. initData runs after the base
 * class has handled the new view.
 */
package app.framework.common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** A dialog sized [getDialogWidth] x [getDialogHeight] over [createBackground]; [initData] runs once its view exists. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    /**
     * Defaults to a transparent drawable, so only the binding's views add colour unless a subclass
     * supplies a backdrop.
     */
    open fun createBackground(): Drawable = ColorDrawable(Color.TRANSPARENT)
    /**
     * Both dimensions default to WRAP_CONTENT; override either one to give the window a fixed size
     * or MATCH_PARENT.
     */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun initData() {}

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowWidth() = getDialogWidth()
    override fun windowHeight() = getDialogHeight()
    override fun windowBackground(): Drawable? = createBackground()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so anything the base class sets up on the view is ready when
        // subclasses fill in data.
        initData()
    }
}
