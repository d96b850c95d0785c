package app.binding.core.context

import android.content.Context

/** The application context that this module's helpers read their resources from. */
object AppContextHolder {
    @JvmStatic
    fun get(): Context = app.context2.AppContextHolder.appContext
}
