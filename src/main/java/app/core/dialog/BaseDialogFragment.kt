/*
 * Maps BindingDialogFragment's hooks onto subclass hooks: inflateContent calls createBinding, and
 * the window size comes from dialogWidth and getDialogHeight. Both sizes are wrap-content unless
 * overridden.
 */
package app.core.dialog

import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.dialog2.BindingDialogFragment

/** A data-binding dialog of the size the subclass gives; [initData] runs once its view exists. */
abstract class BaseDialogFragment : BindingDialogFragment() {
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding
    open fun initData() {}
    open fun dialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    open fun dialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * windowHeight reads only this method, so overriding it takes precedence over dialogHeight.
     */
    open fun getDialogHeight(): Int = dialogHeight()

    override fun inflateContent(inflater: LayoutInflater, container: ViewGroup?) = createBinding(inflater, container)
    override fun windowWidth() = dialogWidth()
    override fun windowHeight() = getDialogHeight()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Calling super first keeps the base class's onViewCreated work ahead of initData.
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
