package app.ui.clickable

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Builds a popup window from a layout: [build] inflates it and hands the view to [dispatchClick] so
 * the caller can bind it; [showAtAnchor] shows it next to a view.
 */
abstract class BaseViewBuilder<T : BaseViewBuilder<T>> {
    private var context: Context? = null
    private var layoutId = 0
    private var animated = true
    private var touchable = true
    private var cancelable = true
    private var dismissible = true
    private var shownAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    private var popup: PopupWindow? = null

    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    protected fun initContext(context: Context) {
        this.context = context
    }

    fun setLayout(context: Context, layoutId: Int): T = self().also { this.context = context; this.layoutId = layoutId }
    fun withLayout(context: Context, layoutId: Int): T = setLayout(context, layoutId)
    fun setAnimated(animated: Boolean): T = self().also { this.animated = animated }
    fun setVisible(visible: Boolean): T = self().also { touchable = visible }
    /** Whether a tap outside the popup closes it. */
    fun setCancelable(cancelable: Boolean): T = self().also { this.cancelable = cancelable }
    /** Whether the back key closes the popup. */
    fun setDismissible(dismissible: Boolean): T = self().also { this.dismissible = dismissible }
    fun onShown(action: () -> Unit): T = self().also { shownAction = action }
    fun setOnDismiss(action: () -> Unit): T = self().also { dismissAction = action }

    fun build(): T {
        val ctx = checkNotNull(context) { "no context: call setLayout first" }
        val view = LayoutInflater.from(ctx).inflate(layoutId, null, false)
        popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dismissible).apply {
            isTouchable = touchable
            isOutsideTouchable = cancelable
            if (!animated) animationStyle = 0
            setOnDismissListener {
                dismissAction?.invoke()
                onReset()
            }
        }
        dispatchClick(view, self())
        return self()
    }

    /** Shows the popup below (gravity 2), above (1) or over [anchor], moved by [offset] px sideways. */
    fun showAtAnchor(anchor: View, gravity: Int, offset: Int) {
        val window = popup ?: return
        if (window.isShowing) return
        val content = window.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val y = when (gravity) {
            1 -> -(anchor.height + content.measuredHeight)
            2 -> 0
            else -> -(anchor.height + content.measuredHeight) / 2
        }
        window.showAsDropDown(anchor, offset, y, Gravity.START)
        shownAction?.invoke()
    }

    fun isShowing(): Boolean = popup?.isShowing == true

    fun dismiss() {
        popup?.dismiss()
    }

    /** Whether the popup shows now. */
    fun canClick(): Boolean = isShowing()

    fun showBlocked(anchor: View, gravity: Int, offset: Int) = showAtAnchor(anchor, gravity, offset)

    /** Closes the popup once an action in it was taken. */
    fun performAction() = dismiss()

    abstract fun onReset()

    abstract fun dispatchClick(itemView: View, item: T)
}
