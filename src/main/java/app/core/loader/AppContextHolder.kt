/*
 * Exposes the Application from app.context2.AppContextHolder, read again on every access.
 */
package app.core.loader

import android.app.Application

object AppContextHolder {
    val context: Application get() = app.context2.AppContextHolder.appContext
}
