package app.module.core.app

import android.app.Application

/**
 * Start-up entry that hands the Application to the app's context holders (the core and the runtime one), themed as the
 * manifest's application: the agreement dialogs read the accent from the Application's theme (ThemeUtils).
 */
object AppContext {
    @JvmStatic fun init(application: Application) {
        application.setTheme(com.ginkgo.android.R.style.AppTheme)
        app.core.app.AppContext.setApplication(application)
        app.runtime.AppContext.init(application)
        app.device.prefs.FeatureFlags.init(application)
    }
}
