/*
 * Shortcuts for view clicks that ignore repeated taps and for toasts shown from a fragment.
 */
package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import app.core.ui.ext.setOnSafeClick

/** Click listener that ignores repeated taps. */
fun View.onClick(action: (View) -> Unit) = setOnSafeClick(action)

/**
 * requireContext throws when the fragment is not attached.
 */
fun Fragment.showToast(text: CharSequence) = app.extensions.showToast(requireContext(), text)
