package uikit.view.util

import android.view.View

object ViewUtils {
    /** Sets the background from a colour or drawable resource. */
    fun setBackgroundRes(view: View, res: Int) = view.setBackgroundResource(res)
}
