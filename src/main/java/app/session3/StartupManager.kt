package app.session3

import android.app.Application

/** Keeps the application that the main process started with; later calls keep the first one. */
object StartupManager {
    var application: Application? = null
        private set

    fun initialize(app: Application) {
        if (application == null) application = app
    }
}
