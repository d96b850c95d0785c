package app.consent.provider

import android.content.Context

/** Reads and records the user's consent. */
interface PermissionChecker {
    fun isGranted(context: Context): Boolean

    fun isGrantedWithDefault(context: Context, defaultValue: Boolean): Boolean

    fun check(context: Context): Boolean = isGranted(context)
}
