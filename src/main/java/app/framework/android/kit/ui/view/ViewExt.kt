/*
 * Detaches the view from its parent, if that parent is a ViewGroup.
 */
package app.framework.android.kit.ui.view

import android.view.View
import android.view.ViewGroup

fun View.removeFromParent() { (parent as? ViewGroup)?.removeView(this) }
