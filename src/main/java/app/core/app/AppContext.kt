/*
 * Holds one process-wide Application; getApplication throws until setApplication runs, so
 * isInitialized lets callers check first.
 */
package app.core.app

import android.app.Application

object AppContext {
    private var initialized = false
    private lateinit var application: Application

    fun setApplication(app: Application) {
        application = app
        initialized = true
    }

    fun getApplication(): Application = application

    fun isInitialized(): Boolean = initialized
}
