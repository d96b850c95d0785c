package app.session5

import android.app.Application

/** Keeps the application that the main process started with; later calls keep the first one. */
class StartupManager private constructor() {
    var application: Application? = null
        private set

    fun initialize(app: Application) {
        if (application == null) application = app
    }

    companion object {
        val instance: StartupManager by lazy { StartupManager() }
    }
}
