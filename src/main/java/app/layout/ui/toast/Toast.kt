/*
 * Lets any Context show a toast through the navigation module's showToast.
 */
package app.layout.ui.toast

import android.content.Context

fun Context.showToast(text: CharSequence) = app.navigation.arouter.showToast(this, text)
