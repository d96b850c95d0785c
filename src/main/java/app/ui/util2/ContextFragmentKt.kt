/*
 * Resolves the FragmentManager to use for a context; a context that is neither a FragmentActivity
 * nor a Fragment makes it throw IllegalArgumentException.
 */
package app.ui.util2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

fun Context.findFragmentManager(): FragmentManager {
    // An activity gives its support manager, so fragments are added at activity level.
    return when (val self: Any = this) {
        is FragmentActivity -> self.supportFragmentManager
        is Fragment -> self.childFragmentManager
        else -> throw IllegalArgumentException("context must is FragmentActivity or Fragment")
    }
}
