/*
 * Java-callable helpers that route both lambdas and OnClickListeners through setOnSafeClick.
 */
package app.ext.view

import android.view.View
import app.core.ui.ext.setOnSafeClick

fun bindClick(view: View, action: (View) -> Unit) = view.setOnSafeClick(action)

fun bindClickListener(view: View, listener: View.OnClickListener) = view.setOnSafeClick { listener.onClick(it) }
