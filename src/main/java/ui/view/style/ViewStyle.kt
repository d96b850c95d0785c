package ui.view.style

import android.view.View

/** Sets the view's background from a colour or drawable resource. */
fun loadBackground(view: View, res: Int) = view.setBackgroundResource(res)
