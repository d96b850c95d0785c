package app.core.ui.ext

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

private const val CLICK_INTERVAL = 500L

/** A click listener that ignores taps closer than half a second to the last one. */
fun View.setOnSafeClick(action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= CLICK_INTERVAL) { last = now; action(it) }
    }
}

fun View.setClickAction(action: (View) -> Unit) = setOnSafeClick(action)

fun Fragment.showToast(text: CharSequence) { context?.let { Toast.makeText(it, text, Toast.LENGTH_SHORT).show() } }
