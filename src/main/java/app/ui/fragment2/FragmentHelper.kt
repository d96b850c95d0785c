/*
 * Resolves a host's fragment manager or lifecycle owner from its runtime type, and tests whether
 * an activity can still be used.
 */
package app.ui.fragment2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.tk.pws.StringDecoder

/**
 * Fragments give their child manager, not their parent's; any other host throws
 * IllegalArgumentException.
 */
fun getFragmentManager(context: Context): FragmentManager = when (context) {
    is FragmentActivity -> context.supportFragmentManager
    is Fragment -> context.childFragmentManager
    else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 196))
}

fun isActivityGone(activity: Activity?): Boolean {
    return activity == null || activity.isFinishing || activity.isDestroyed
}

/**
 * Fragments give their view lifecycle owner, which Android only provides while the fragment has a
 * view.
 */
fun getLifecycleOwner(context: Context): LifecycleOwner = when (context) {
    is FragmentActivity -> context
    is Fragment -> context.viewLifecycleOwner
    else -> throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 227))
}
