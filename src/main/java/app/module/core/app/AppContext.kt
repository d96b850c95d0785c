package app.module.core.app

import android.app.Application

/** Start-up entry that hands the Application to the app's context holders (the core and the runtime one). */
object AppContext {
    @JvmStatic fun init(application: Application) {
        app.core.app.AppContext.setApplication(application)
        app.runtime.AppContext.init(application)
    }
}
