package uikit.view.ext

import android.graphics.drawable.Drawable
import android.view.View

fun View.setBackgroundCompat(drawable: Drawable?) {
    background = drawable
}

/** Sets the background from a colour or drawable resource. */
fun View.setBackgroundRes(res: Int) = setBackgroundResource(res)
