/*
 * Returns the Application given to initialize, or, before that, the appContext of app.context2's
 * AppContextHolder.
 */
package app.platform.plugin.util.context

import android.app.Application

object AppContextHolder {
    private var current: Application? = null
    @JvmStatic fun initialize(application: Application) { current = application }
    @JvmStatic fun getAppInstance(): Application = current ?: app.context2.AppContextHolder.appContext
}
