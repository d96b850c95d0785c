package app.binding.mapper4.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.core.ui.ext.setOnSafeClick

/** A click listener that ignores repeated taps. */
fun View.setOnClick(action: (View) -> Unit) = setOnSafeClick(action)

/** Opens the app's screen that a route (a deep link) names; an empty route opens nothing. */
fun Activity.openRoute(route: String?) {
    if (route.isNullOrEmpty()) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(packageName))
}
