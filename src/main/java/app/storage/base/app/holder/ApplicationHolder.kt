/*
 * Holds the application set at start-up; until one is set, getApplication returns
 * AppContextHolder's context instead.
 */
package app.storage.base.app.holder

import android.app.Application

object ApplicationHolder {
    private var current: Application? = null
    @JvmStatic fun setApplication(application: Application) { current = application }
    @JvmStatic fun getApplication(): Application = current ?: app.context2.AppContextHolder.appContext
}
