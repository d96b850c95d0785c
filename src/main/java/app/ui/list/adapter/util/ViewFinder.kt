package app.ui.list.adapter.util

import android.view.View

object ViewFinder {
    /** The view with [id] in [root] (root itself included), or null. */
    @JvmStatic
    fun findView(root: View, id: Int): View? = root.findViewById(id)
}
