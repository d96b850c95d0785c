/*
 * View helpers for swapping layout params, showing or hiding the keyboard, setting visibility,
 * detaching from a parent and using a holder's adapter position. They also scroll the root so a
 * target view stays above the on-screen keyboard.
 */
package app.ui.view2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.codec2.decryptString
import com.tk.pws.StringDecoder

/**
 * With no layout params, nothing runs and null is returned; otherwise the lambda's result is
 * assigned and a layout requested.
 */
inline fun <T : View> T.updateLayoutParams(transform: ViewGroup.LayoutParams.() -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    return layoutParams?.run {
        transform().also {
            layoutParams = it
            requestLayout()
        }
    }
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(
        StringDecoder.decode(
            byteArrayOf(),
            161
        )
    ) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val inputMethodManager =
        context.getSystemService(decryptString(byteArrayOf(), 106)) as InputMethodManager
    inputMethodManager.showSoftInput(this, 0)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Returns false, changing nothing, when the parent is null or not a ViewGroup.
 */
fun View.removeFromParent(): Boolean {
    val parentView = parent
    return if (parentView is ViewGroup) {
        parentView.removeView(this)
        true
    } else {
        false
    }
}

/**
 * Returns the adapter position even when it is NO_POSITION and the lambda is skipped.
 */
fun RecyclerView.ViewHolder.invokeIfValidPosition(lambda: (Int) -> Unit) = adapterPosition.apply {
    if (this != RecyclerView.NO_POSITION) lambda.invoke(this)
}

fun observeKeyboard(
    root: View,
    target: View,
    onOpened: (() -> Unit)? = null,
    onClosed: (() -> Unit)? = null
) {
    root.viewTreeObserver.addOnGlobalLayoutListener {
        adjustScrollForKeyboard(root, target, onOpened, onClosed)
    }
}

private fun adjustScrollForKeyboard(
    root: View,
    target: View,
    onOpened: (() -> Unit)?,
    onClosed: (() -> Unit)?
) {
    val rect = Rect()
    root.getWindowVisibleDisplayFrame(rect)

    val screenHeight = root.rootView.height
    // Example: root height 2000 and visible bottom 1200 give 800, above 500, so the keyboard
    // counts as open.
    val keypadHeight = screenHeight - rect.bottom

    // The keyboard counts as open when it hides more than a quarter of the root view.
    if (keypadHeight > screenHeight / 4) {
        val location = IntArray(2)
        target.getLocationInWindow(location)

        // Example: target bottom at 1500 in the window with visible bottom 1200 scrolls the root
        // by 300, lining the target's bottom up with the visible edge.
        val scrollAmount = location[1] + target.height - rect.bottom

        root.scrollTo(0, scrollAmount)
        onOpened?.invoke()
    } else {
        onClosed?.invoke()
        root.scrollTo(0, 0)
    }
}
