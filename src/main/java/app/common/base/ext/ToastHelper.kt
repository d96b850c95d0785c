/*
 * A static entry for Java callers that attaches action to view through setOnSafeClick.
 */
package app.common.base.ext

import android.view.View
import app.core.ui.ext.setOnSafeClick

object ToastHelper {
    @JvmStatic fun setClickListener(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)
}
