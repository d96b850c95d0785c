package app.marker

import android.content.Context

/** Modules that carry a [ComponentMarker] start only in the app's main process. */
object PermissionRules {
    @JvmStatic
    fun isRestricted(context: Context, processName: String?): Boolean = processName != context.packageName
}
