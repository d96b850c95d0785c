package app.ui.base6

import android.app.Application
import android.content.Context

/** The application and its context, read through [AppHolder]. */
object AppContextHolder {
    val application: Application
        get() = AppHolder.getApplication()

    fun getAppContext(): Context = AppHolder.getApplication()
}
